/*
 * Handles a click by asking the search fragment to return to the first page.
 */
package app.search

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class FirstPageClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.applyPagination(PageNavigation.FIRST_PAGE)
}
