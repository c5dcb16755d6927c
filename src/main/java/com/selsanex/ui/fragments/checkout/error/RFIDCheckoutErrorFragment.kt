/*
 * Shows a full-screen dialog after a failed RFID checkout or security deactivation, and picks the
 * title, message and error-details button from the navigation action argument. The texts come from
 * a fragment-scoped CheckoutErrorViewModel, page tracking goes through the activity-scoped
 * SharedViewModel, and results go to listeners when the fragment pauses. The binding is inflated
 * in onCreateView, so it must exist before onViewCreated reads it.
 */
package com.selsanex.ui.fragments.checkout.error

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import checkout.ErrorType as CheckoutAction
import checkouterror.RatingDialogFragment
import checkouterror.RfidCheckoutErrorArgs
import app.checkout.error.RfidCheckoutErrorFragmentBase
import app.logging.CheckoutUtils
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2.D as setupFragment
import app.databinding.FragmentRfidCheckoutErrorBinding
import app.ui.util.setClickListener
import app.ui.util.toVisibility

class RFIDCheckoutErrorFragment : RfidCheckoutErrorFragmentBase() {

    /**
     * Accessing this before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRfidCheckoutErrorBinding

    private val checkoutErrorViewModel: CheckoutErrorViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    private val navArgs: RfidCheckoutErrorArgs by navArgs()

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRfidCheckoutErrorBinding.inflate(inflater, container, false).apply {
            // Setting the view lifecycle owner lets the layout's data bindings stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutErrorViewModel
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        }
        setupFragment(this)
        return binding.root
    }

    override fun onPause() {
        // This runs on every pause, not just on removal, so the listener may receive it several
        // times.
        setFragmentResult(
            "deactivateError",
            bundleOf("isDeactivateError" to (navArgs.action == CheckoutAction.DEACTIVATE_SECURITY.name))
        )
        // The dismissal result is sent only when the fragment is being removed, for example after
        // the toolbar pops it off the back stack.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.RFID_CHECKOUT_ERROR.name,
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPage(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This runs on each view creation, so a recreated view records the failure again.
        AnalyticsTracker.track(AnalyticsEvent2.CHECKOUT_FAILURE, requireActivity())

        binding.viewErrorButton.setClickListener(RatingDialogFragment(this))

        // The action argument is a string, so it is matched against the enum constant's name.
        if (navArgs.action == CheckoutAction.DEACTIVATE_SECURITY.name) {
            //Hide view details button
            binding.viewErrorButton.visibility = View.GONE
            binding.title.text = checkoutErrorViewModel.deactivationFailedTitle
            binding.message.text = checkoutErrorViewModel.deactivationFailedMessage
        } else {
            binding.title.text = checkoutErrorViewModel.checkoutErrorTitle
            binding.message.text = checkoutErrorViewModel.checkoutErrorMessage
            // In the checkout case, the results passed in decide whether the details button is
            // shown.
            binding.viewErrorButton.visibility =
                CheckoutUtils.shouldShowErrorButton(navArgs.results).toVisibility()
        }
    }
}
