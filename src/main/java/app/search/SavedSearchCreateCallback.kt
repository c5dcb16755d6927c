/*
 * Handles a result pair shaped like those posted by the create and edit coroutines: a non-null id
 * marks the search as saved, and otherwise the error is shown.
 */
package app.search

import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class SavedSearchCreateCallback(private val fragment: SearchFragment) : (Pair<Long?, String?>) -> Unit {
    override fun invoke(createSuccess: Pair<Long?, String?>) {
        val (id, error) = createSuccess

        if (id != null) {
            // The id is stored on the fragment before the save button is updated with true, true.
            fragment.savedSearchId = id
            fragment.updateSaveButton(true, true)

            fragment.binding?.root?.let {
                // The success message carries a view-all action that is wired to the fragment's
                // SavedSearchesViewAllListener.
                ViewUtils.showActionMessage(
                    it,
                    SavedSearchSuccessProvider(fragment.viewModel)(),
                    StatusTone.SUCCESS,
                    true,
                    ViewAllTitleProvider(fragment.viewModel)(),
                    fragment.SavedSearchesViewAllListener()::onClick
                )
            }
        } else {
            // A null id together with a null error shows an empty critical message.
            fragment.binding?.root?.let { ViewUtils.showMessage(it, error ?: "", StatusTone.CRITICAL) }
        }
    }
}
