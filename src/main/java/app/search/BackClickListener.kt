/*
 * Handles a click by asking the search fragment to move one page back.
 */
package app.search

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class BackClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.applyPagination(PageNavigation.BACK)
}
