/*
 * Click handler that ignores the clicked view and tells the fragment's view model to advance one
 * page forward.
 */
package savedsearch

import android.view.View
import app.search.PageNavigation
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment

class ForwardClickListener(val fragment: SavedSearchFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onPaginationAction(PageNavigation.FORWARD)
    }
}
