/*
 * A dialog callback that asks the view model to edit a saved search, passing the stored pair's
 * Long and request; the dialog it receives is not used.
 */
package app.search

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

internal class SavedSearchResultHandler(
    private val fragment: SearchFragment,
    private val savedSearchEntry: Pair<Long, SavedSearchRequest>,
) : (DialogFragmentHost) -> Unit {
    override fun invoke(host: DialogFragmentHost) {
        val viewModel = fragment.viewModel
        viewModel.editSavedSearch(
            savedSearchEntry.first,
            savedSearchEntry.second,
        )
    }
}
