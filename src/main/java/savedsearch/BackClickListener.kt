/*
 * Click handler that asks the fragment's view model to move the saved-search pagination one page
 * back.
 */
package savedsearch

import android.view.View
import app.search.PageNavigation
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment

class BackClickListener(val fragment: SavedSearchFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onPaginationAction(PageNavigation.BACK)
    }
}
