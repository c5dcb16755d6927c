/*
 * Supplies the search clear button's accessibility label, looked up by string key through the view
 * model.
 */
package app.search

import app.strings.SearchStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class ClearButtonLabelProvider(private val model: SearchViewModel) : () -> Any? {
    override fun invoke(): String? {
        return model.getString(SearchStringKey.SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL.key)
    }
}
