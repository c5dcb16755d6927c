/*
 * Holds three dialog button keys; CANCEL and RETRY reuse generic strings.
 */
package app.strings

enum class DialogStringKey(override val key: String) : LocalizationKey{
    OKAY("dialogActionOkay"),
    CANCEL("cancel"),
    RETRY("retry")
}
