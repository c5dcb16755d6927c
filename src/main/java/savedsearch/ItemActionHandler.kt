/*
 * Routes a tapped saved-search row to one of two outcomes: running the search directly, or opening
 * an actions sheet for that item. The sheet receives the item through its arguments and is given
 * two callbacks, one to run the search and one to remove it. Removal goes through a confirmation
 * dialog. That dialog's positive button launches the view model's removal in the view model's
 * coroutine scope and then closes the dialog.
 */
package savedsearch

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.util.showDialog
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment
import kotlinx.coroutines.launch

class ItemActionHandler(val fragment: SavedSearchFragment): SavedSearchListAdapter.ItemActionListener {
    override fun onItemAction(item: SavedSearch, action: SavedSearchAction) {
        when (action) {
            SavedSearchAction.RUN_SEARCH -> SavedSearchFragment.openSearch(item, fragment)
            SavedSearchAction.OPEN_ACTIONS -> {
                SavedSearchActionsSheet().apply {
                    // The key must match the one the sheet reads back in onCreateView.
                    arguments = Bundle().apply { putParcelable("savedSearch", item) }
                    onRunSearch = { SavedSearchFragment.openSearch(it, fragment) }
                    onRemovingSavedSearch = { search ->
                        fragment.requireContext().showDialog(
                            fragment.viewModel.titleLazy.value,
                            null,
                            onPositiveAction = { dialog ->
                                val id = search.id
                                val model = fragment.viewModel
                                model.viewModelScope.launch {
                                    // Runs asynchronously, so the dialog below is dismissed right
                                    // away without waiting for the removal to finish.
                                    model.removeSavedSearch(id)
                                }
                                dialog.dismiss()
                            },
                            onNegativeAction = DismissDialogAction
                        )
                    }
                }.show(fragment.childFragmentManager, null)
            }
        }
    }
}
