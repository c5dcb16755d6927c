/*
 * Click handler that hands SearchInputState.Input(true) to the view model's searchInput through j
 * on every click.
 */
package app.search

import android.view.View
import androidx.lifecycle.j
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class SearchFilterClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.searchInput.j(SearchInputState.Input(true))
    }
}
