/*
 * Shows the confirmation dialog after password recovery and sends the user back to where the flow
 * began. The navigation transition argument is read twice. onCreate hands it to the view model,
 * and navigateAfterSuccess uses it to pick the back-stack destination. Both the toolbar icon and
 * the continue button go through navigateAfterSuccess, so they behave the same. When the dialog is
 * removed, onPause posts a dismissal result under the FORGOT_PASSWORD_SUCCESS key.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentForgotPasswordSuccessBinding
import talroto.BaseHiltFragment as BaseSuccessDialogFragment
import onboarding.ForgotPasswordSuccessFragmentArgs
import extensions.setupToolbar
import app.ui.util.setDebouncedClickListener

class ForgotPasswordSuccessFragment : BaseSuccessDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated depends on it already being assigned.
     */
    private lateinit var binding: FragmentForgotPasswordSuccessBinding
    private val args: ForgotPasswordSuccessFragmentArgs by navArgs()

    private val viewModel: ForgotPasswordSuccessViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance, before onCreateView binds the view model, so the
        // transition is already there when the view first binds.
        viewModel.navigationTransition = args.navigationTransition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordSuccessBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setupToolbar()
        // The back icon does not call dismiss here; it pops the back stack exactly like the
        // continue button.
        binding.toolbar.setNavigationOnClickListener { navigateAfterSuccess() }

        return binding.root
    }

    // Tells the presenting screen that this dialog has been dismissed.
    override fun onPause() {
        // Fired only on dismissal, not when the app is backgrounded. The listener must use the
        // same Presenter name key.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.FORGOT_PASSWORD_SUCCESS.name,
            bundleOf("isDismissed" to true)
        )
        // The result is posted first, then super runs.
        super.onPause()
    }

    // Returns to the screen the flow was started from.
    fun navigateAfterSuccess() {
        // FROM_LIBRARY_CARD pops back to libraryCardFragment. Every other transition value pops
        // back to loginFragment2.
        when (args.navigationTransition) {
            NavigationTransition.FROM_LIBRARY_CARD -> {
                // With inclusive set to false, the target stays on the stack and becomes the
                // visible screen, and every destination above it is removed.
                findNavController().popBackStack(R.id.libraryCardFragment, false)
            }
            else -> {
                findNavController().popBackStack(R.id.loginFragment2, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continueButton.setDebouncedClickListener {
            navigateAfterSuccess()
        }
    }
}
