/*
 * Click handler for the save-search control on the search screen. When the fragment already has a
 * saved search id, it shows a message dialog built from the view model and wired to save and
 * dismiss handlers. Otherwise it opens an entry form prefilled with the current query, as a full
 * dialog on tablets or as a bottom sheet elsewhere. Both form variants report back through one
 * SearchQueryListener created for the fragment.
 */
package app.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.databinding.SavedSearchSheetBinding
import app.savedsearch.DismissDialogAction as CancelClickListener
import app.savedsearch.SaveSearchClickAction as SaveClickListener
import app.savedsearch.SaveSearchBottomSheet as SaveSearchSheet
import app.ui.util.KeyboardUtils
import app.ui.util.ViewUtils
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * Shows the saved-search dialog, or the save-search prompt when the search is not saved yet.
 */
class SaveSearchClickListener(private val fragment: SearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val savedId = fragment.savedSearchId
        if (savedId != null) {
            KeyboardUtils.showMessageDialog(
                fragment.requireContext(),
                RemoveSavedSearchDialogFactory(fragment.viewModel)(),
                null,
                SaveSearchDialogHandler(fragment),
                DismissDialogHandler
            )
        } else {
            val listener = SearchQueryListener(fragment)
            if (KeyboardUtils.isTablet(fragment.requireContext())) {
                val searchViewModel = fragment.viewModel
                val context = fragment.requireContext()
                // A missing request or query leaves the text box empty.
                val searchCondition = fragment.viewModel.currentRequest?.query ?: ""

                val dialog = Dialog(context)
                dialog.requestWindowFeature(1)
                // Because the dialog is not cancelable, the back key does not close it.
                dialog.setCancelable(false)

                val layoutInflater = LayoutInflater.from(context)
                val binding = SavedSearchSheetBinding.inflate(layoutInflater, null, false)

                binding.setViewModel(searchViewModel)
                dialog.setContentView(binding.root)
                binding.saveSearchEditText.setText(searchCondition)

                ViewUtils.setClickListener(binding.closeButton, CancelClickListener(dialog))
                ViewUtils.setClickListener(binding.saveSearchButton, SaveClickListener(dialog, listener, binding))

                // Window attributes are copied and resized only after show(), so only width and
                // height change and the rest are kept.
                dialog.show()
                val params = WindowManager.LayoutParams()
                params.copyFrom(dialog.window?.attributes ?: null)
                params.width = -1
                params.height = -2
                dialog.window?.attributes = params
            } else {
                // Unlike the tablet path, a null query is passed on unchanged under the "query"
                // argument.
                val query = fragment.viewModel.currentRequest?.query
                val sheet = SaveSearchSheet().apply {
                    val bundle = Bundle()
                    bundle.putString("query", query)
                    arguments = bundle
                }
                sheet.listener = listener
                // The sheet is shown through the child fragment manager, so it belongs to the
                // search fragment.
                sheet.show(fragment.childFragmentManager, null)
            }
        }
    }
}
