/*
 * After a successful delete, shows the page label as a success message when a binding exists and
 * resets the save button; a failed delete does nothing.
 */
package app.search

import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class DeleteSavedSearchResultHandler(private val fragment: SearchFragment) : (Boolean) -> Unit {
    override fun invoke(isDeleteSuccessful: Boolean) {
        if (isDeleteSuccessful) {
            fragment.binding?.root?.let {
                // livePageLabel must hold a value here, or the !! throws.
                ViewUtils.showMessage(it, fragment.viewModel.livePageLabel.value!!, StatusTone.SUCCESS)
            }

            fragment.updateSaveButton(false, true)
        }
    }
}
