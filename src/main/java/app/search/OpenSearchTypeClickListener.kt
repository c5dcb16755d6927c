/*
 * Builds a new search type sheet on each click and shows it, without a tag, through the search
 * fragment's parent fragment manager.
 */
package app.search

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * Opens the search type sheet.
 */
class OpenSearchTypeClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val sheet = SearchTypeSheet()
        sheet.show(fragment.parentFragmentManager, null)
    }
}
