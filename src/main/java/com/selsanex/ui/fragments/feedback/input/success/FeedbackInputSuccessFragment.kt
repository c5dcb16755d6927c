/*
 * Shows a full-screen dialog after feedback has been sent. Its layout is bound to
 * FeedbackInputSuccessViewModel, and the done button is wired to SettingsClickHandler. The dialog
 * window comes from SettingsBackDialog. When the fragment is being removed, onPause posts a
 * dismissal result under the FEEDBACK_INPUT_SUCCESS key for the presenting screen. Each onResume
 * logs the FEEDBACK_FINISH page through the activity-scoped SharedViewModel.
 */
package com.selsanex.ui.fragments.feedback.input.success

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentFeedbackInputSuccessBinding
import app.ui.util.setOnClick
import talroto.BaseHiltFragment as BaseFullScreenDialogFragment
import app.feedback.success.SettingsBackDialog
import app.feedback.success.SettingsClickHandler

class FeedbackInputSuccessFragment : BaseFullScreenDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it relies on the fragment calling
     * those in that order.
     */
    private lateinit var binding: FragmentFeedbackInputSuccessBinding
    private val viewModel: FeedbackInputSuccessViewModel by viewModels()

    /**
     * Scoped to the activity, so this is the same instance the feedback list screen uses for page
     * tracking.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SettingsBackDialog(this, requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passes the container for layout params but does not attach, because the fragment manager
        // adds the returned root itself.
        binding = FragmentFeedbackInputSuccessBinding.inflate(layoutInflater, container, false).apply {
            // Lets observable values bound in the layout update only while the view's lifecycle is
            // active.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FeedbackInputSuccessFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.doneButton.setOnClick(SettingsClickHandler(this))
    }

    /**
     * The isRemoving check limits the result to a real removal, so a pause from backgrounding or a
     * configuration change does not report a dismissal.
     */
    override fun onPause() {
        // Tells the presenting screen that this dialog has been dismissed.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.FEEDBACK_INPUT_SUCCESS.name,
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this dialog logs the page again.
        sharedViewModel.trackPage(AnalyticsScreenName.FEEDBACK_FINISH)
    }
}
