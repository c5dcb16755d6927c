/*
 * Maps error titles and messages to key strings; entries are data only, and ERROR uses the same
 * string as CommonStringKey.ERROR.
 */
package app.strings

enum class ErrorStringKey(override val key: String) : LocalizationKey {
    APP_UPDATE_REQUIRED("errorMessageAppUpdateRequiredAndroid"),
    /**
     * The key text includes the literal characters (passwordType), parentheses and all; nothing in
     * this enum fills them in.
     */
    INVALID_LOGIN_CREDENTIALS("errorMessageInvalidUsernameOr(passwordType)"),
    SERVER_ERROR("serverErrorMessage"),
    NO_CONNECTION("noConnectionMessage"),
    NO_CONNECTION_TITLE("noConnectionTitle"),
    REFRESH_BUTTON("noConnectionRefreshButtonTitle"),
    APP_DISABLED_MESSAGE("errorMessageAppDisabled"),
    APP_DISABLED_TITLE("errorTitleAppDisabled"),
    UNKNOWN_ERROR("unknownError"),
    UNKNOWN_LOAD_ERROR("unknownLoadError"),
    UNAUTHORIZED_ERROR("unauthorizedError"),
    CONFLICT_ERROR("conflictError"),
    USER_NOT_FOUND_PASSWORD_RESET("errorMessageUserNotFound(passwordType)Reset"),
    ERROR("error"),
    NO_NETWORK_AVAILABLE("barcodeScanErrorNetworkNotAvailable"),
    /**
     * EMPTY_ERROR maps to the key emptyString, not to an empty key.
     */
    EMPTY_ERROR("emptyString"),
    LOGIN_ERROR("loginError"),
    FORGOT_PIN_ERROR("forgotPinError"),
    GENERIC_ERROR("eventFilterGenericError"),
    UNDER_MAINTENANCE_ERROR("maintenanceError"),
    ROOTED_DEVICE_TITLE("errorTitleRootedDevice"),
    ROOTED_DEVICE_MESSAGE("errorMessageRootedDevice")
}
