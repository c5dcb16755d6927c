/*
 * Sheet fragment that shows the actions for one saved search. onCreateView restores the item from
 * the arguments and binds the layout to this sheet. The sheet's three generic binding actions map
 * through SavedSearchSheetCallbacks to dismiss, run and remove. The creator must assign the run
 * and remove callbacks before any button is pressed, because both are lateinit.
 */
package savedsearch

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.SavedSearchItemActionBinding
import com.selsanex.core.datamodels.SavedSearch
import com.google.android.play.core.appupdate.d_2.D as prepareFragment
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel

class SavedSearchActionsSheet : BaseSheetFragment(),
    SavedSearchSheetCallbacks {

    private val viewModel by viewModels<SavedSearchViewModel>()
    val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Null when the arguments lack a SavedSearch; run and remove then do nothing but dismiss the
     * sheet.
     */
    var savedSearch: SavedSearch? = null
    lateinit var binding: SavedSearchItemActionBinding
    /**
     * Must be set before onRunRequested fires, or the lateinit access throws.
     */
    lateinit var onRunSearch: (savedSearch: SavedSearch) -> Unit
    lateinit var onRemovingSavedSearch: (savedSearch: SavedSearch) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 added the typed getParcelable; older versions need the untyped call plus a safe
        // cast.
        savedSearch =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "savedSearch",
                    SavedSearch::class.java
                )
            } else {
                arguments?.getParcelable<Parcelable>("savedSearch") as? SavedSearch
            }
        val boundView = SavedSearchItemActionBinding.inflate(layoutInflater, container)
        // Needed for LiveData used in the layout to update the bound views.
        boundView.lifecycleOwner = this.viewLifecycleOwner
        binding = boundView.apply {
            viewModel = this@SavedSearchActionsSheet.viewModel
            handler = this@SavedSearchActionsSheet
        }
        prepareFragment(this)
        return binding.root
    }

    override fun onRunRequested() {
        savedSearch?.let { onRunSearch(it) }
        dismiss()
    }

    override fun onRemoveConfirmed() {
        savedSearch?.let {
            onRemovingSavedSearch(it)
            // Sets the "removed" flag that RemoveResultListener checks before refreshing the list;
            // sent only when an item was present.
            setFragmentResult("onRemoveSavedSearch", bundleOf("removed" to true))
        }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismissRequested() {
        dismiss()
    }

}
