/*
 * When a view in the search fragment gains focus, this asks the activity to show the keyboard for
 * the focused view; losing focus does nothing.
 */
package app.search

import android.view.View
import app.ui.util.showKeyBoardImplicit
import app.ui.util.showKeyboard
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class SearchFocusChangeListener (private val fragment: SearchFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, isFocused: Boolean) {
        with(fragment) {
            if (isFocused) {
                // showKeyboard is used if the navigation request carries a query, or otherwise if
                // search categories are enabled; in every other case showKeyBoardImplicit is used.
                navArgs.request?.query?.let {
                    requireActivity() showKeyboard view.findFocus()
                } ?: run {
                    if (viewModel.isSearchCategoriesEnabled.value) {
                        requireActivity() showKeyboard view.findFocus()
                    } else {
                        requireActivity() showKeyBoardImplicit view.findFocus()
                    }
                }
            }
        }

    }
}
