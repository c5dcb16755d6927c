/*
 * Shows saved searches as a paged vertical list and passes taps and page buttons on to the view
 * model. onCreateView inflates the data-bound layout and keeps the binding. onViewCreated runs
 * after it and builds the adapter, then wires the LiveData observers, the removal-result listener
 * and the three page buttons. The list, the spinner and the error message all follow
 * SavedSearchViewModel, which belongs to this fragment, while page-view tracking goes through the
 * activity-wide SharedViewModel. openSearch leaves this screen for the search screen with a
 * request rebuilt from the chosen saved search.
 */
package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import app.databinding.FragmentSavedSearchViewAllBinding
import savedsearch.BackClickListener
import shelves.ShelvesBaseFragment as BaseFragment
import savedsearch.FirstPageClickListener
import savedsearch.ForwardClickListener
import savedsearch.ItemActionHandler
import savedsearch.RemoveResultListener
import savedsearch.SavedSearchListAdapter
import savedsearch.ToSearchDirections
import extensions.navigate
import extensions.setupToolbar
import app.ui.util.setClickListener as setClickHandler

class SavedSearchFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentSavedSearchViewAllBinding
    /**
     * Created in onViewCreated, before the observers that submit lists to it are registered.
     */
    private lateinit var adapter: SavedSearchListAdapter

    private val savedSearchViewModel: SavedSearchViewModel by viewModels()
    /**
     * Public, so code holding the fragment can reach the same view model that the layout binds to.
     */
    val viewModel get() = savedSearchViewModel

    /**
     * Scoped to the activity, so other fragments of that activity share this instance.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSavedSearchViewAllBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            // The layout's LiveData bindings only update while a lifecycle owner is set.
            this.lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            val toolbar = this.toolbar
            setupToolbar(toolbar)
            toolbar.setNavigationOnClickListener {
                // The toolbar's up arrow pops this screen off the navigation back stack.
                toolbar.findNavController().popBackStack()
            }
        }

        // The local binding shadows the field, so it is copied here for onViewCreated and the
        // observers.
        this.binding = binding

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so the page view is reported each time the screen returns to the
        // foreground, not only when it is first created.
        sharedViewModel.trackPage(AnalyticsScreenName.SAVED_SEARCHES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SavedSearchListAdapter(viewModel, ItemActionHandler(this))
        binding.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            savedSearchList.layoutManager = linearLayoutManager
            savedSearchList.adapter = adapter
        }

        // Each new model replaces the whole list with that page's entries.
        viewModel.searchModel.observe(viewLifecycleOwner) { searchModel ->
            adapter.submitList(searchModel.entries)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loadingSpinner.switchState(loading)
        }

        // A null message is skipped, so clearing the error shows nothing.
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (msg != null) {
                ViewUtils.showMessage(binding.root, msg)
            }
        }

        // Listens for the result of removing a saved search.
        d_2.e0(this, "onRemoveSavedSearch", RemoveResultListener(this))

        binding.navigationPageContainer.apply {
            // Each page button gets its own listener object that holds this fragment.
            backToFirstPageButton.setClickHandler(FirstPageClickListener(this@SavedSearchFragment))
            backToPreviousPageButton.setClickHandler(BackClickListener(this@SavedSearchFragment))
            moveToNextPageButton.setClickHandler(ForwardClickListener(this@SavedSearchFragment))
        }

    }

    companion object{
        const val DEFAULT_SEARCH_PAGE = 0

        @JvmStatic
        fun openSearch(savedSearch: SavedSearch, fragment: SavedSearchFragment) {
            // Navigates with a SearchRequest built from the saved search, the SEARCH presenter,
            // SAVED_SEARCHES as the origin and the saved search's name.
            fragment.navigate(
                ToSearchDirections(
                    SearchRequest.from(savedSearch), Presenter.SEARCH, NavigatedFrom.SAVED_SEARCHES, savedSearch.name
                )
            )
        }

    }
}
