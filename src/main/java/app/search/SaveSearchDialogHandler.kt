/*
 * Dialog callback: if the fragment holds a saved search id, it launches deletion of that search as
 * a coroutine, then dismisses the dialog.
 */
package app.search

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import kotlinx.coroutines.launch

class SaveSearchDialogHandler(private val fragment: SearchFragment) : (DialogFragmentHost) -> Unit {

    override fun invoke(dialog: DialogFragmentHost) {
        with(fragment) {
            fragment.savedSearchId?.let {
                val model = fragment.viewModel
                // Deletes the saved search in the view model's coroutine scope
                com.google.android.play.core.appupdate.d_2.L(model)
                    .launch { DeleteSavedSearchCoroutine(model, it.toLong()).invoke() }
            }
        }
        // This runs right after the launch without waiting for the deletion, and it also runs when
        // there is no id.
        dialog.dismiss()
    }
}
