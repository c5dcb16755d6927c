/*
 * Supplies the removal success message on each call; the LocalizedStrings argument is held through
 * its Translator type.
 */
package savedsearch

import app.features.LocalizedStrings
import app.features.Translator
import app.strings.SearchStringKey

class RemoveSuccessMessageLabel(strings: LocalizedStrings) : () -> String {
    val strings: Translator = strings

    override fun invoke(): String {
        return strings.getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key)
    }
}
