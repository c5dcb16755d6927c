/*
 * Supplies the localized save-changes label, looking up the string through the translator each
 * time it is invoked.
 */
package app.home.customization

import features.DefaultTranslator
import app.features.Translator
import app.strings.SettingsStringKey

class SaveChangesLabelProvider(
    strings: DefaultTranslator
) : () -> String {
    private val strings: Translator = strings

    override fun invoke(): String =
        strings.getStringOrPlaceholder(SettingsStringKey.SAVE_CHANGES.key)
}
