package app.search

import android.view.View

/**
 * Switches the search type to catalog search.
 */
class CatalogClickListener(private val sheet: SearchTypeSheet) : (View) -> Unit {
    /**
     * Same effect as SearchClickListener2; this one is attached to binding.S.
     */
    override fun invoke(view: View) = sheet.changeSearch(SearchType.SEARCH)
}
