package com.selsanex.ui.fragments.settings.interaction

import app.features.LibraryFeature
import app.features.LibraryFeatures

/** The signed-in user's name: the account switch's title (and its initials). */
class AccountTitleProvider(private val viewModel: SettingsWebViewViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.sharedPreferenceStorage.userDisplayName
}

/** The account switch shows with the MULTIPLE_ACCOUNTS flag. */
class AccountSwitchVisibilityProvider(private val featureFlagProvider: LibraryFeatures) : () -> Boolean {
    override fun invoke(): Boolean = featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}
