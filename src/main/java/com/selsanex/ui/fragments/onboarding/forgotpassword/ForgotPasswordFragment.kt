/*
 * Shows a full-screen dialog where the user starts password recovery. The fragment only wires the
 * UI, and the view model decides what happens. onCreateView inflates the binding and passes the
 * view model and the navigation transition argument to it. onViewCreated then links the continue
 * button to the view model, shows its messages as toasts and follows its navigation events. When
 * the dialog is removed, onPause sends a dismissal result to the parent fragment manager.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentForgotPasswordBinding
import events.Event
import talroto.BaseHiltFragment as BaseDialogFragment
import onboarding.ForgotPasswordFragmentArgs
import extensions.setupToolbar
import app.ui.util.setDebouncedClickListener

class ForgotPasswordFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: FragmentForgotPasswordBinding
    private val args: ForgotPasswordFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so each dialog instance gets its own view model.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()
    /**
     * Scoped to the activity, so it is shared with the other fragments that ask for
     * SharedViewModel there.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Copied on every view creation, so the view model always holds the transition this dialog
        // was opened with.
        viewModel.navigationTransition = args.navigationTransition

        binding.toolbar.setupToolbar()
        // Dismissing marks the fragment as removing, so onPause then posts the dismissal result.
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        return binding.root
    }

    // Tells the presenting screen that this dialog has been dismissed.
    override fun onPause() {
        // Sent only on dismissal, not when the app goes to the background. The listener must
        // register under the same Presenter name key.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.FORGOT_PASSWORD.name,
            bundleOf("isDismissed" to true)
        )
        // The result is set before calling super.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the page again.
        sharedViewModel.trackPage(AnalyticsScreenName.FORGOT_PIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continueButton.setDebouncedClickListener {
            viewModel.onContinueClick()
        }
        // LiveData only delivers while the view lifecycle is at least started, so toasts never
        // show for a destroyed view.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // Navigation happens here in the fragment, because the view model only emits the
        // directions.
        viewModel.eventLiveData.observe(
            viewLifecycleOwner,
            Event.EventObserver { directions ->
                findNavController().navigate(directions)
            }
        )
    }
}
