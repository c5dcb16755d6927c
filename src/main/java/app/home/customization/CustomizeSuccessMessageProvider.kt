/*
 * Supplies the localized message shown after the home-screen customization is saved. The string is
 * resolved each time the function is invoked.
 */
package app.home.customization

import features.DefaultTranslator
import app.features.Translator
import app.strings.SettingsStringKey

class CustomizeSuccessMessageProvider(
    strings: DefaultTranslator
) : () -> String {
    private val strings: Translator = strings

    override fun invoke(): String =
        strings.getStringOrPlaceholder(SettingsStringKey.CUSTOMIZE_HOME_SUCCESS_MESSAGE.key)
}
