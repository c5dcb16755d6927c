package savedsearch

import app.features.LocalizedStrings
import app.features.Translator
import app.strings.SearchStringKey

/**
 * The saved-searches screen title, looked up on each invoke.
 */
class SavedSearchTitleLabel(strings: LocalizedStrings) : () -> String {
    val strings: Translator = strings

    override fun invoke(): String = strings.getStringOrPlaceholder(SearchStringKey.SAVED_SEARCHES.key)
}
