package com.selsanex.ui.fragments.settings

import app.features.Translator
import app.prefs.UserPreferences

/** The names the settings view model gives the stored card's name, colour and avatar. */
val UserPreferences.userName: String? get() = userDisplayName
val UserPreferences.cardNumber: String? get() = assignedColor
val UserPreferences.cardBarcode: String? get() = avatarUrl

/** A settings text by key (a placeholder stands out when the key is missing). */
fun Translator.translate(key: String): String = getStringOrPlaceholder(key)

/** A page view of a settings screen. */
fun com.selsanex.ui.fragments.shared.SharedViewModel.logScreen(page: com.selsanex.core.datamodels.AnalyticsScreenName) = trackPage(page)
