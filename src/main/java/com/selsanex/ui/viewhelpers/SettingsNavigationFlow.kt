package com.selsanex.ui.viewhelpers

/**
 * The web pages a settings row can open (settings.toNavigationFlow).
 */
enum class SettingsNavigationFlow {
    SETTINGS_TERMS_OF_SERVICE,
    SETTINGS_ACCESSIBILITY,
    SETTINGS_PRIVACY,
    SETTINGS_ACCOUNT_SETTINGS,
    SETTINGS_SUGGEST_FOR_PURCHASE,
}
