package app.messages

/**
 * Keys of the RFID checkout help in the library's own messages (LibraryInformation.localizedMessages).
 */
enum class HelpStringKeys(val key: String) {
    CHECKOUT_HELP_TITLE("checkoutHelpTitle"),
    CHECKOUT_HELP_INSTRUCTIONS("checkoutHelpInstructions")
}
