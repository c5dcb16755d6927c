package app.localization

import app.features.PasswordType

object Localizer {
    /**
     * Fills the "(passwordType)" part of a string key with the library's password type, e.g.
     * "errorMessageInvalidUsernameOr(passwordType)" becomes "errorMessageInvalidUsernameOrPin".
     */
    fun localize(key: String, passwordType: PasswordType): String =
        key.replace("(passwordType)", passwordType.name.lowercase().replaceFirstChar { it.uppercase() })
}
