/*
 * Shows the feedback list full-screen in a RecyclerView fed by RatingListAdapter, which reports
 * choices to FeedbackListViewModel. Each value of the view model's selectedItem opens the feedback
 * input screen with the chosen category and title. Results that screen posts under the
 * FEEDBACK_INPUT key go to FeedbackInputResultListener. Row events from items are delivered once
 * each through EventObserver to FeedbackItemsObserver. On removal it posts a dismissal result
 * under FEEDBACK_LIST, and it logs SHARE_FEEDBACK on resume and in onInputDismissed.
 */
package com.selsanex.ui.fragments.feedback.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import extensions.navigate
import extensions.setupToolbar as setUpToolbar
import app.rating.RatingListAdapter
import app.databinding.FragmentFeedbackListBinding
import app.ui.util.setUpRecyclerView
import events.Event
import talroto.BaseHiltFragment
import talroto.FeedbackInputResultListener
import talroto.FeedbackItemsObserver
import talroto.FeedbackListNavArgs
import talroto.ToFeedbackInput

class FeedbackListFragment : BaseHiltFragment() {

    private lateinit var binding: FragmentFeedbackListBinding
    private val viewModel: FeedbackListViewModel by viewModels()
    private val args : FeedbackListNavArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private lateinit var listAdapter: RatingListAdapter
    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Created with each new view and handed the view model as the receiver of item actions; it
        // is attached to the RecyclerView in onViewCreated.
        listAdapter = RatingListAdapter(viewModel)
        binding = FragmentFeedbackListBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FeedbackListFragment.viewModel
            toolbar.setUpToolbar()
        }
        d_2.D(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Up pops this screen off the navigation back stack, which in turn triggers the removal
        // result in onPause.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The listener only receives results while this fragment is at least started.
        setFragmentResultListener(Presenter.FEEDBACK_INPUT.name, FeedbackInputResultListener(this))
        // FEEDBACK_LIST tells the input screen which screen presented it.
        viewModel.selectedItem.observe(viewLifecycleOwner) { navigate(ToFeedbackInput(Presenter.FEEDBACK_LIST, it.category, it.title)) }
        // Observed with the view lifecycle, so this observer is dropped with the view and
        // added again on each recreation.
        viewModel.items.observe(viewLifecycleOwner, Event.EventObserver(FeedbackItemsObserver(this)))
        // The adapter is set before setUpRecyclerView runs on the same view.
        binding.recyclerView.run {
            adapter = listAdapter
            setUpRecyclerView()
        }
    }

    /**
     * Only a real removal posts the result; a plain pause does not.
     */
    override fun onPause() {
        // Tells the presenting screen that this dialog has been dismissed.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.FEEDBACK_LIST.name,
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPage(AnalyticsScreenName.SHARE_FEEDBACK)
    }

    /**
     * Public so other handlers can log this page again; it records the same screen name as
     * onResume.
     */
    fun onInputDismissed() = sharedViewModel.trackPage(AnalyticsScreenName.SHARE_FEEDBACK)
}
