package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.callbacks.DispatchCallback
import app.databinding.SearchTypeSheetBinding
import app.fragment.FragmentViewModelUtils
import app.ui.util.ViewUtils
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchTypeSheet : BottomSheetDialogFragment() {

    lateinit var binding: SearchTypeSheetBinding
    /**
     * Emptied in j0, so the map holds no views after that call.
     */
    private val pendingViews = mutableMapOf<Int, View>()
    /**
     * Unsynchronised lazy, resolved once on first access; the view model below takes its store
     * from this owner.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { z0() }

    /**
     * When the owner has no defaults, this falls back to empty extras and this fragment's own
     * default factory.
     */
    val viewModel: SearchViewModel by FragmentViewModelUtils.createViewModelLazy(
        this,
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
        F0()
    }

    override fun h0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutInflater = S()
        // The cast must match the binding class generated for this layout, or it throws
        // ClassCastException.
        binding = ViewDataBinding.U0(layoutInflater, R.layout.item_switch_search_type_layout, container, false, null) as SearchTypeSheetBinding
        binding.c1(W())
        binding.e1(viewModel)
        com.google.android.play.core.appupdate.d_2.D(this)

        return binding.D
    }

    override fun j0() {
        super.j0()
        pendingViews.clear()
    }

    /**
     * Marks the current search type, wires the buttons and observes the selected type.
     */
    override fun t0(view: View) {
        AnalyticsTracker.logEvent(AnalyticsEvent2.ACTION_SHEET_OPENED, x0())

        // The icons reflect the value at this moment only; a null value selects the events radio.
        if (viewModel.currentTabData.d() == SearchType.SEARCH) {
            binding.T.icon = y0().getDrawable(R.drawable.ic_radio_selected)
            binding.W.icon = y0().getDrawable(R.drawable.ic_radio_unselected)
        } else {
            binding.T.icon = y0().getDrawable(R.drawable.ic_radio_unselected)
            binding.W.icon = y0().getDrawable(R.drawable.ic_radio_selected)
        }

        // S and T both select SEARCH, V and W both select EVENTS, and U gets the close listener.
        ViewUtils.setClickListener(binding.U, CloseClickListener(this))
        ViewUtils.setClickListener(binding.S, CatalogClickListener(this))
        ViewUtils.setClickListener(binding.V, EventsClickListener(this))
        ViewUtils.setClickListener(binding.T, SearchClickListener2(this))
        ViewUtils.setClickListener(binding.W, EventsRadioClickListener(this))

        viewModel.currentTabData.e(W(), DispatchCallback(8, this))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
