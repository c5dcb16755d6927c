package app.text

import app.features.PasswordType
import app.features.Translator
import app.localization.Localizer

/**
 * A text whose key names the library's password type, e.g. "forgot(passwordType)Instructions"
 * becomes the string under "forgotPinInstructions".
 */
object UrlBuilder {
    fun build(strings: Translator, key: String, passwordType: PasswordType): String =
        strings.getStringOrPlaceholder(Localizer.localize(key, passwordType))
}
