/*
 * Maps the registration screen's single title text to its key.
 */
package app.strings

enum class RegistrationStringKey(override val key: String): LocalizationKey {
    TITLE("registrationTitle")
}
