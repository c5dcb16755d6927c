package com.selsanex.ui.viewhelpers

/**
 * The web page a settings row opens.
 */
enum class SettingsNavigationFlow {
    SETTINGS_TERMS_OF_SERVICE,
    SETTINGS_PRIVACY,
    SETTINGS_ACCESSIBILITY,
    SETTINGS_ACCOUNT_SETTINGS,
    SETTINGS_SUGGEST_FOR_PURCHASE
}
