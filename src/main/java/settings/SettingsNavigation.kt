package settings

import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

/**
 * Destinations a settings row can open.
 */
sealed class SettingsNavigation {
    object Help : SettingsNavigation()

    object About : SettingsNavigation()

    object Feedback : SettingsNavigation()

    object TermsOfService : SettingsNavigation()

    object Privacy : SettingsNavigation()

    object AccessibilityStatement : SettingsNavigation()

    object AccountSettings : SettingsNavigation()

    object ContactUs : SettingsNavigation()

    object LegalNotices : SettingsNavigation()

    /**
     * Holds the string key for the title rather than resolved text, plus the flow to load.
     */
    data class WebView(val titleKey: String, val flow: SettingsNavigationFlow, val isAvatarVisible: Boolean) : SettingsNavigation()
}
