/*
 * Lists the destinations a settings row can open. Fixed screens are singleton objects. Web-view
 * pages are data classes that carry a title key, a flow and whether the avatar is visible.
 */
package settings

import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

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
     * WebView and WebView2 carry the same fields but are distinct types, so an is-check for one
     * never matches the other.
     */
    data class WebView(val titleKey: String, val flow: SettingsNavigationFlow, val isAvatarVisible: Boolean) : SettingsNavigation()

    object ManageCards : SettingsNavigation()

    object PreferredLocations : SettingsNavigation()

    object CustomizeHome : SettingsNavigation()

    /** A settings page on the library's site, opened in the settings web view. */
    data class WebView2(val titleKey: String, val flow: SettingsNavigationFlow, val avatarVisible: Boolean) : SettingsNavigation()

    /**
     * Its factory builds a WebView2, not a WebView, so values made through it match only WebView2
     * branches.
     */
    companion object {
        /** The settings view model's name for WebView2. */
        fun NavigationFlow(titleKey: String, flow: SettingsNavigationFlow, avatarVisible: Boolean) = WebView2(titleKey, flow, avatarVisible)
    }
}
