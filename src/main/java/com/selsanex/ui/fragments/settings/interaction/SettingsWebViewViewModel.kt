/*
 * Holds the settings web screen's page URL, title, user name and account-switch state, and runs
 * account actions. loadFlow maps a navigation flow to a link URL from the delegated
 * LinkUrlProvider, formats it with the saved locale and publishes it in flowUrl. reloadSettings
 * refreshes the session in viewModelScope, and setUserName rewrites the stored credential.
 * Translation, link lookup, dismissal and link matching are handed to constructor arguments.
 */
package com.selsanex.ui.fragments.settings.interaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import app.cards.CardsStorageImpl
import app.features.LibraryFeatures
import app.features.LinkUrlProviderImpl
import app.features.LocalizedStrings
import app.features.LinkUrlProvider
import app.features.Translator
import app.prefs.UserPreferences
import app.prefs.CredentialStore
import app.prefs.Credential as Credentials
import app.prefs.EncryptedCredentialStore
import app.session.UserSessionManager
import app.strings.SettingsStringKey
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter as CheckoutNavigator
import app.checkout.CheckoutNavigator as CheckoutRouter
import deeplink.LinkMatcher
import app.support.SettingsRouter as LinkMatcherImpl
import app.prefhelpers.StoredPrefsHelper as AnalyticsTracker
import app.util.withLocale as format
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import kotlinx.coroutines.launch

class SettingsWebViewViewModel(
    strings: LocalizedStrings,
    linkUrls: LinkUrlProviderImpl,
    val tracker: AnalyticsTracker,
    localeProvider: SavedLocaleProvider,
    private val sessionManager: UserSessionManager,
    dismissDelegate: ManualDismissHandler,
    sharedPreferenceStorage: UserPreferences,
    credentialStore: EncryptedCredentialStore,
    featureFlagProvider: LibraryFeatures,
    cardsStorage: CardsStorageImpl,
    linkMatcher: LinkMatcherImpl,
    checkoutNavigator: CheckoutNavigator,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(cardsStorage, strings, sharedPreferenceStorage), Translator by strings, LinkUrlProvider by linkUrls, DismissHandler by dismissDelegate, LinkMatcher by linkMatcher {
    /**
     * These store the constructor arguments under their interface types; the fragment reads
     * checkoutNavigator when it builds its WebView client.
     */
    private val localeProvider: LocaleProvider = localeProvider
    private val credentialStore: CredentialStore = credentialStore
    val checkoutNavigator: CheckoutRouter = checkoutNavigator

    val switchEnabled = MutableLiveData(true)
    /**
     * Written by the fragment from navigation args before the binding is attached.
     */
    val mutableTitle = MutableLiveData<String>()
    val mutableUserName = MutableLiveData<String>()
    val flowUrl = MutableLiveData<String>()

    /**
     * Gives an empty string when no URL is found for the key, so loadFlow always publishes a
     * non-null value.
     */
    private fun settingLabel(key: SettingsStringKey) =
        getLinkUrl(key.key)?.format(localeProvider) ?: ""

    fun reloadSettings() {
        // The refresh is cancelled if the view model is cleared before it finishes.
        viewModelScope.launch {
            sessionManager.refreshSession()
        }
    }

    // Keeps the stored credentials but replaces the user name.
    fun setUserName(userName: String?) {
        // A null name changes nothing. The existing password is kept, or is null when no
        // credential was stored yet.
        userName?.let {
            credentialStore.credential = Credentials(it, credentialStore.credential?.password)
        }
    }

    /**
     * Flows not listed here, and keys with no URL, give flowUrl an empty string.
     */
    fun loadFlow(key: SettingsNavigationFlow) {
        flowUrl.value = when (key) {
            SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE -> {
                settingLabel(SettingsStringKey.TERMS_OF_SERVICE_URL)
            }
            SettingsNavigationFlow.SETTINGS_PRIVACY -> {
                settingLabel(SettingsStringKey.PRIVACY_URL)
            }
            SettingsNavigationFlow.SETTINGS_ACCESSIBILITY -> {
                settingLabel(SettingsStringKey.ACCESSIBILITY_STATEMENT_URL)
            }
            SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS -> {
                settingLabel(SettingsStringKey.ACCOUNT_SETTINGS_URL)
            }
            SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE -> {
                settingLabel(SettingsStringKey.SUGGESTED_PURCHASES)
            }
            else -> { ""
            }
        }
    }
    /**
     * Computed once, on first read, by calling AccountTitleProvider(this); later account changes
     * do not update it.
     */
    val accountTitle by lazy(AccountTitleProvider(this))
    /**
     * Also computed once on first read, from the feature flags given at construction.
     */
    val accountSwitchVisible by lazy(
        AccountSwitchVisibilityProvider(
            featureFlagProvider
        )
    )
}
