/*
 * Runs a full-screen dialog where the user picks a feeling and types feedback, connecting its view
 * model to a data-bound layout and a list adapter. onCreateView must run first because it creates
 * the adapter and binding that onViewCreated uses to attach observers and the list. Navigation
 * arguments then give the view model its category and title. Submission events go to a handler,
 * and error messages are shown as snackbars. When the screen is removed, a dismissal result is
 * posted to the parent fragment manager under the FEEDBACK_INPUT name.
 */
package com.selsanex.ui.fragments.feedback.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import events.Event
import common.ScrollingItemAnimator
import databinding.FragmentFeedbackInputBinding
import extensions.setupToolbar
import app.ui.util.ViewUtils
import talroto.BaseHiltFragment as BaseFragment
import app.feedback.input.FeedbackInputFragmentArgs
import app.feedback.input.FeelingsAdapter
import app.feedback.input.OpenFeedbackInputHandler
import app.feedback.input.ScrollToSelectedFeelingAction
import util.configureList

class FeedbackInputFragment : BaseFragment() {
    private val navArgs by navArgs<FeedbackInputFragmentArgs>()

    val viewModel by viewModels<FeedbackInputViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    lateinit var binding: FragmentFeedbackInputBinding

    lateinit var feelingsAdapter: FeelingsAdapter

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is passed as the second argument because it implements
        // FeelingSelectionListener, so selection changes are handled by its onFeelingSelected.
        feelingsAdapter = FeelingsAdapter(viewModel.submitLabels, viewModel)
        binding = FragmentFeedbackInputBinding.inflate(layoutInflater, container, false).apply {
            // Binding to the view lifecycle, not the fragment's, stops the layout's LiveData
            // expressions from updating after the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FeedbackInputFragment.viewModel
        }
        binding.toolbar.setupToolbar()
        d_2.D(this)
        return binding.root
    }

    override fun onPause() {
        // Report to the caller that this screen was dismissed
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.FEEDBACK_INPUT.name, d_2.l("isDismissed" to true))
        // Only when the screen closes, not when the app is backgrounded.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the page is tracked again each time the user returns to
        // this screen.
        sharedViewModel.trackPage(AnalyticsScreenName.FEEDBACK_SUBMIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // A null list becomes an empty one, so the adapter is cleared rather than given null.
        viewModel.feelingsLive.observe(viewLifecycleOwner) { feelings -> feelingsAdapter.submitList(feelings.orEmpty()) }
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver(OpenFeedbackInputHandler(this)))
        viewModel.resultMessage.observe(viewLifecycleOwner) { message -> ViewUtils.showSnackbar(binding.root, message) }

        binding.recyclerView.run {
            adapter = feelingsAdapter
            configureList(this)
            itemAnimator = ScrollingItemAnimator(ScrollToSelectedFeelingAction(this@FeedbackInputFragment))
        }

        // The category is stored as a plain field, so nothing observes it, while the title goes
        // through titleLive so that anything observing title is updated.
        navArgs.run {
            viewModel.category = navArgs.category
            viewModel.titleLive.value = title
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
