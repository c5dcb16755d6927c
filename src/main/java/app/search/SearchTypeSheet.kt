/*
 * Bottom sheet for choosing between catalog search and events search. It shares the
 * SearchViewModel stored by its parent fragment and shows which type is current. Each row click
 * and radio click goes through changeSearch, which passes the chosen type to currentTab and closes
 * the sheet. The close button dismisses the sheet without touching the type.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.d
import androidx.lifecycle.j
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.databinding.SearchTypeSheetBinding
import androidx.fragment.app.createViewModelLazy
import app.ui.util.ViewUtils
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchTypeSheet : BottomSheetDialogFragment() {

    lateinit var binding: SearchTypeSheetBinding
    private val pendingViews = mutableMapOf<Int, View>()
    /**
     * Resolved on first use, and throws if the sheet has no parent fragment, so the view model
     * below must not be read before the sheet is attached.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }

    /**
     * Uses the owner's store, plus its default extras and factory when it offers them; otherwise
     * it uses empty extras and this sheet's own factory.
     */
    val viewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { owner.viewModelStore },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Stores the chosen search type and closes the sheet.
     */
    fun changeSearch(searchType: SearchType) {
        viewModel.currentTab.j(searchType)
        // The type is handed over before dismissing, so the parent's view model holds the choice
        // once the sheet closes.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchTypeSheetBinding.inflate(layoutInflater, container, false)
        // Tying the binding to the view lifecycle stops binding updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        com.google.android.play.core.appupdate.d_2.D(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingViews.clear()
    }

    /**
     * Marks the current search type, wires the buttons and observes the selected type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.logEvent(AnalyticsEvent2.ACTION_SHEET_OPENED, requireActivity())

        // Icons are set once from the value at creation time, and any value other than SEARCH,
        // including null, marks events as selected.
        if (viewModel.currentTab.d() == SearchType.SEARCH) {
            binding.searchRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_selected)
            binding.eventsRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_unselected)
        } else {
            binding.searchRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_unselected)
            binding.eventsRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_selected)
        }

        ViewUtils.setClickListener(binding.closeButton, CloseClickListener(this))
        ViewUtils.setClickListener(binding.catalogRow, CatalogClickListener(this))
        ViewUtils.setClickListener(binding.eventsRow, EventsClickListener(this))
        ViewUtils.setClickListener(binding.searchRadioButton, SearchClickListener2(this))
        ViewUtils.setClickListener(binding.eventsRadioButton, EventsRadioClickListener(this))

        // Both radios follow the current search type; neither is checked for any other value.
        viewModel.currentTab.observe(viewLifecycleOwner) { type ->
            binding.searchRadioButton.isChecked = type == SearchType.SEARCH
            // Unlike the icons, the checked states follow every later change of currentTab while
            // the view exists.
            binding.eventsRadioButton.isChecked = type == SearchType.EVENTS
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
