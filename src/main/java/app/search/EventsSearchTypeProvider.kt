/*
 * Supplies the localized label for the events search type, looked up by string key through the
 * view model.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class EventsSearchTypeProvider(private val model: SearchViewModel) : () -> Any? {
    override fun invoke(): String? {
        return model.getString(SearchStringKey.SEARCH_TYPE_EVENTS.key)
    }
}
