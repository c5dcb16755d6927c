/*
 * Maps account unregister texts, including the confirmation step, to lookup keys.
 */
package app.strings

enum class UnregisterStrings(
    val key: String
) {
    TITLE("unregisterMyAccount"),
    QUESTION("unregisterQuestionTitle"),
    MESSAGE("unregisterMessage"),
    BUTTON_TEXT("unregisterTitle"),
    CONFIRMATION_TITLE("unregisterConfirmationTitle"),
    CONFIRMATION_MESSAGE("unregisterConfirmationMessage"),
    SUCCESS_MESSAGE("unregisterSuccessMessage"),
    /**
     * Uses the generic "confirm" key, not an unregister-specific one.
     */
    CONFIRM_BUTTON("confirm");
}
