/*
 * Lookup keys for login screen labels, the forgot-password link, card removal and
 * invalid-credential errors.
 */
package app.strings

enum class LoginKey(val key: String) {
    LOGIN("login"),
    BACK_TO_LOGIN("backToLogin"),
    NO_LIBRARY_CARD("syreNo"),
    FORM_INPUT_LABEL_USERNAME("usernameOrBarcode"),
    /**
     * This key is the literal text (passwordType) in parentheses, and the key below embeds the
     * same text.
     */
    FORM_INPUT_LABEL_PASSWORD("(passwordType)"),
    FORGOT_PASSWORD("forgot(passwordType)WithQuestionMark"),
    REMOVE_CARD_MESSAGE("libraryCardDialogTitle"),
    ERROR_INVALID_CREDENTIALS("errorMessageInvalidUsernameOrPin")

}
