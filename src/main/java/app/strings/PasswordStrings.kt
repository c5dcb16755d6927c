/*
 * Maps forgot-password and reset-password texts to lookup keys. Most keys contain the literal
 * segment "(passwordType)" and are returned unchanged.
 */
package app.strings

enum class PasswordStrings(
    val key: String
) {
    INSTRUCTIONS("forgot(passwordType)Instructions"),
    TITLE("forgot(passwordType)NoQuestionMark"),
    FORM_INPUT_LABEL_BARCODE("barcode"),
    SUCCESS_MESSAGE_TITLE("forgot(passwordType)Success"),
    SUCCESS_MESSAGE_INSTRUCTIONS("forgot(passwordType)SuccessInstructions"),
    RESET_BUTTON_TEXT("reset(passwordType)ButtonText");
}
