/*
 * Maps settings, account, customization and about texts to key strings; entries ending in URL
 * still hold plain keys, not addresses.
 */
package app.strings

enum class SettingsStringKey(override val key: String) : LocalizationKey {
    MY_SETTINGS_TITLE("mySettings"),
    /**
     * Shares mySettings with MY_SETTINGS_TITLE, so both always fetch the same text.
     */
    SETTINGS_TITLE("mySettings"),
    ACCOUNT_HEADER("account"),
    ACCOUNT_SETTINGS("accountSettings"),
    PREFERRED_LOCATIONS("preferredLocations"),
    GENERAL("general"),
    HELP("help"),
    HELP_COPY("helpCopy"),
    TERMS_OF_SERVICE("termsOfService"),
    PRIVACY("privacy"),
    ACCESSIBILITY_STATEMENT("profileAccessibility"),
    PROFILE_FEEDBACK("profileFeedback"),
    PROFILE_LOGOUT("profileLogOut"),
    LOGOUT_PROMPT("logoutPrompt"),
    /**
     * CANCEL and RETRY reuse the cancel and retry keys found in other enums.
     */
    CANCEL("cancel"),
    TERMS_OF_SERVICE_URL("termsOfUse"),
    /**
     * PRIVACY_URL and ACCOUNT_SETTINGS_URL share their keys with PRIVACY and ACCOUNT_HEADER, so
     * link and label resolve to the same string.
     */
    PRIVACY_URL("privacy"),
    ACCESSIBILITY_STATEMENT_URL("accessibility"),
    ACCOUNT_SETTINGS_URL("account"),
    ABOUT_THIS_APP("aboutThisApp"),
    UNREGISTER_ACCOUNT("unregisterMyAccount"),
    SUGGESTED_PURCHASES("borrowingSuggestedPurchases"),
    MANAGE_CARDS("settingsLibraryCardButtonTitle"),
    SIGNED_IN_ACCESSIBILITY_TEXT("signedInAsAccessibility"),
    USER_CARD_ACCESSIBILITY_TEXT("manageCardsAccessibility"),
    CHANGE_ACCOUNT_ACCESSIBILITY_TEXT("changeActiveAccountAccessibility"),
    USE_ACCOUNT_ACCESSIBILITY_TEXT("useAccountAccessibility"),
    SWITCH_CARDS("switchCardsText"),
    RETRY("retry"),

    CUSTOMIZE_HOME_SCREEN("customizeScreen"),
    SAVE_CHANGES("saveChanges"),
    EXIT_WITHOUT_SAVING_TITLE("saveChangesOnExit"),
    EXIT_WITHOUT_SAVING_MESSAGE("saveChangesOnExitMessage"),
    CUSTOMIZE_HOME_SUCCESS_MESSAGE("homeCustomizationSuccess"),

    APP_VERSION("appVersion"),
    VERSION("version"),
    POWERED_BY("poweredBy"),
    FROM("from"),

    HIDDEN_SECTION("sectionHidden"),
    SHOWN_SECTION("sectionShown"),
    MOVE_DOWN_SECTION("accessibilityLabelCustomizeRowMoveDown"),
    /**
     * A trailing comma after the last entry is allowed in Kotlin, so new entries can follow it.
     */
    MOVE_UP_SECTION("accessibilityLabelCustomizeRowMoveUp"),
}
