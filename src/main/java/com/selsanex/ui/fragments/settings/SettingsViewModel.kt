/*
 * Builds the settings sections the settings screen renders and exposes them as LiveData.
 * Translation and dismiss handling are delegated to injected objects, so rows can call translate
 * directly. The list is computed once, at construction, from stored preferences, feature flags and
 * two lazily computed visibility flags; nothing in this class sets the private holder again. Only
 * the card section can be dropped whole, while optional rows in the other sections are filtered
 * out by listOfNotNull.
 */
package com.selsanex.ui.fragments.settings

import androidx.activity.e_2 as e
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.crash.CrashReporter as AccessibilityProvider
import app.cards.CardsStorage
import app.cards.CardsStorageImpl
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import app.logout.LogoutUtility
import app.prefs.UserPreferences
import app.session.UserSessionManager
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.strings.SettingsStringKey
import app.util.formatForLocale
import com.google.android.play.core.appupdate.d_2 as d
import settings.MultipleAccountsState as AccountStateProvider
import settings.MultipleAccountsState as CardRowEnabledProvider
import settings.HomeCustomizationState as CustomizeHomeEnabledProvider
import settings.UserCard as LibraryCardData
import settings.SettingsFlowMapper
import settings.SettingsNavigation
import settings.SettingsRowData
import settings.SettingsRowType
import settings.SettingsSectionData
import java.util.Locale

class SettingsViewModel(
    localizedStrings: LocalizedStrings,
    val userSessionManager: UserSessionManager,
    manualDismissHandler: ManualDismissHandler,
    val featureFlagProvider: LibraryFeatures,
    val sharedPreferenceStorage: UserPreferences,
    localeProvider: SavedLocaleProvider,
    cardsStorage: CardsStorageImpl,
    val logoutUtility: LogoutUtility,
    val accessibilityProvider: AccessibilityProvider,
) : ViewModel(),
    Translator by localizedStrings,
    DismissHandler by manualDismissHandler {
    /**
     * These fields must stay above sectionsLiveData, whose initializer calls buildSections, which
     * reads localeProvider.
     */
    val localeProvider: LocaleProvider = localeProvider
    val cardsStorage: CardsStorage = cardsStorage

    val accountState by lazy(AccountStateProvider(this))

    /** The title flag SettingsTitleProvider reads; nothing in the first commit sets it. */
    val useMyTitle = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * Whether the "Customize Home" row is shown.
     */
    val showCustomizeHome: Boolean by lazy(CustomizeHomeEnabledProvider(this))

    /**
     * Whether the library card section is shown.
     */
    val showCardSection: Boolean by lazy(CardRowEnabledProvider(this))

    /**
     * Initializers run in declaration order, so when buildSections runs here the lazy delegates
     * above already exist; moving this line above them would leave them unset.
     */
    private val sectionsLiveData = MutableLiveData<List<SettingsSectionData>>(buildSections())

    /**
     * A LiveData object that provides a list of `SettingsSectionData` objects.
     * This data is used to populate the UI with different settings sections.
     */
    val sections: LiveData<List<SettingsSectionData>>
        get() = sectionsLiveData

    /**
     * The title is translated when the row is built, so it keeps the language that was active at
     * that moment.
     */
    fun createRow(
        key: SettingsStringKey,
        navigation: SettingsNavigation,
        card: LibraryCardData?,
    ): SettingsRowData = SettingsRowData(translate(key.key), navigation, card)

    /**
     * Example: with card and customize-home flags true and PREFERRED_LOCATIONS_EDIT off, this
     * returns four sections: card with 1 row, account with 1 row, app with 3 rows, and logout with
     * none.
     */
    fun buildSections(): List<SettingsSectionData> {
        val manageCards = SettingsStringKey.MANAGE_CARDS
        // A missing name, card number or barcode becomes an empty string; the name is formatted
        // for the saved locale, or for the device default when no locale is saved.
        val userName = (sharedPreferenceStorage.userName ?: "")
            .formatForLocale(localeProvider.locale ?: Locale.getDefault())
        val cardNumber = sharedPreferenceStorage.cardNumber ?: ""
        val manageCardsTitle = translate(manageCards.key)
        val cardBarcode = sharedPreferenceStorage.cardBarcode ?: ""
        val accessibilityText = e.k(
            d.K(
                this,
                SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                mapOf("name" to (sharedPreferenceStorage.userName ?: "")),
            ),
            translate(SettingsStringKey.USER_CARD_ACCESSIBILITY_TEXT.key),
        )
        // Becomes null when showCardSection is false, and the final listOfNotNull drops it; this
        // is the only row that carries card data.
        val cardSection = SettingsSectionData(
            "",
            listOf(
                createRow(
                    manageCards,
                    SettingsNavigation.ManageCards,
                    LibraryCardData(userName, cardNumber, manageCardsTitle, cardBarcode, accessibilityText),
                )
            ),
            SettingsRowType.CARD,
        ).takeIf { showCardSection }

        val accountSettings = SettingsStringKey.ACCOUNT_SETTINGS
        val accountFlow = SettingsFlowMapper.flowFor(accountSettings)
        // Uses a flow navigation when SettingsFlowMapper has a flow for account settings, and the
        // plain destination otherwise; because accountSettings is ACCOUNT_SETTINGS, the third
        // argument is true here.
        val accountNavigation = if (accountFlow != null) {
            SettingsNavigation.NavigationFlow(
                accountSettings.key,
                accountFlow,
                when (accountSettings) {
                    SettingsStringKey.ACCOUNT_SETTINGS -> true
                    else -> false
                },
            )
        } else {
            SettingsNavigation.AccountSettings
        }
        // The preferred locations row becomes null, and is filtered out, when
        // PREFERRED_LOCATIONS_EDIT is off.
        val accountSection = SettingsSectionData(
            "",
            listOfNotNull(
                createRow(accountSettings, accountNavigation, null),
                createRow(SettingsStringKey.PREFERRED_LOCATIONS, SettingsNavigation.PreferredLocations, null)
                    .takeIf { featureFlagProvider.isEnabled(LibraryFeature.PREFERRED_LOCATIONS_EDIT) },
            ),
            SettingsRowType.ROWS,
        )

        // Customize Home, when shown, always sits between About and Feedback.
        val appSection = SettingsSectionData(
            "",
            listOfNotNull(
                createRow(SettingsStringKey.ABOUT_THIS_APP, SettingsNavigation.About, null),
                if (showCustomizeHome) {
                    createRow(SettingsStringKey.CUSTOMIZE_HOME_SCREEN, SettingsNavigation.CustomizeHome, null)
                } else {
                    null
                },
                createRow(SettingsStringKey.PROFILE_FEEDBACK, SettingsNavigation.Feedback, null),
            ),
            SettingsRowType.ROWS,
        )

        val logoutSection = SettingsSectionData(
            translate(SettingsStringKey.PROFILE_LOGOUT.key),
            emptyList(),
            SettingsRowType.LOGOUT,
        )

        // Only cardSection can be null, so the result has three or four sections in this fixed
        // order.
        return listOfNotNull(cardSection, accountSection, appSection, logoutSection)
    }
}
