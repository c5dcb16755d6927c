package com.selsanex.ui.fragments.settings.interaction.version

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.features.LocalizedStrings
import app.prefs.UserPreferences
import app.strings.SettingsStringKey
import com.selsanex.sandiego.BuildConfig

/** The version screen's lines: the app's name, the "app version" label and the version itself. */
val LocalizedStrings.primary: String get() = getAppName()
val LocalizedStrings.secondary: String get() = getStringOrPlaceholder(SettingsStringKey.APP_VERSION.key)
val LocalizedStrings.tertiary: String get() = BuildConfig.VERSION_NAME
val LocalizedStrings.primaryColor: Int get() = Color.BLACK
val LocalizedStrings.secondaryColor: Int get() = Color.DKGRAY

/** The library the app is signed in to. */
val UserPreferences.quaternary: String get() = libraryGatewayData?.fullName ?: ""

/** The app's page in the store, where it can be rated (universal flavour). */
fun Fragment.launchRateDialog() = openStorePage(BuildConfig.APPLICATION_ID)

/** The premium app's page in the store (universal flavour). */
fun Fragment.launchPremiumUpgrade() = openStorePage(BuildConfig.APPLICATION_ID + ".premium")

private fun Fragment.openStorePage(packageName: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))

/** Leaves the screen the way system back does, so registered back callbacks run. */
fun Fragment.exit() = activity?.onBackPressedDispatcher?.onBackPressed()

/** A dialog screen (the tag decoder) closes itself; back through the activity would also pop the screen under it. */
fun DialogFragment.exit() = dismiss()
