package app.savedsearch

import android.app.Dialog
import android.view.View
import app.databinding.SavedSearchSheetBinding

/**
 * Save button handler. It dismisses the dialog first, then passes the edit text's current content
 * to the listener.
 */
internal class SaveSearchClickAction(
    private val dialog: Dialog,
    private val listener: SaveSearchCallback,
    private val binding: SavedSearchSheetBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()

        val text = binding.saveSearchEditText.text.toString()
        listener.saveSearch(text)
    }
}
