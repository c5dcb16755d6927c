package app.search

import android.view.View

/**
 * Switches the search type to catalog search from the radio button.
 */
class SearchClickListener2(private val sheet: SearchTypeSheet) : (View) -> Unit {
    /**
     * Same effect as CatalogClickListener; this one is attached to binding.T.
     */
    override fun invoke(view: View) = sheet.changeSearch(SearchType.SEARCH)
}
