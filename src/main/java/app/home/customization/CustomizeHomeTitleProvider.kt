/*
 * Supplies the localized heading for the home-screen customization screen. The string is looked up
 * through the translator on every call and is not cached.
 */
package app.home.customization

import features.DefaultTranslator
import app.features.Translator
import app.strings.SettingsStringKey

class CustomizeHomeTitleProvider(
    strings: DefaultTranslator
) : () -> String {
    private val strings: Translator = strings

    override fun invoke(): String =
        strings.getStringOrPlaceholder(SettingsStringKey.CUSTOMIZE_HOME_SCREEN.key)
}
