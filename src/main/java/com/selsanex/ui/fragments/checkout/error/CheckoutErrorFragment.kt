/*
 * Shows a full-screen checkout error dialog whose texts come from the hosting fragment's
 * CheckoutViewModel. The error type in its arguments chooses between security-deactivation texts
 * and general failure texts. onCreateView binds the view model to the layout, and onViewCreated
 * fills the texts and sets up the detail button. Results go back to the caller on pause, and the
 * scanner is shown again on dismiss.
 */
package com.selsanex.ui.fragments.checkout.error

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import checkout.ErrorType
import app.checkout.error.CheckoutErrorFragmentBase
import app.checkout.error.ErrorArguments
import app.checkout.error.ViewButtonClickHandler
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import databinding.FragmentCheckoutErrorBinding
import app.util.hasText as isPresent
import app.ui.util.setClickListener as setClickHandler
import app.ui.util.toVisibility as visibilityOf

class CheckoutErrorFragment : CheckoutErrorFragmentBase() {

    private lateinit var binding: FragmentCheckoutErrorBinding
    /**
     * Scoped to the parent fragment, so this screen reads the same instance as its host. Creating
     * it throws if this fragment has no parent.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModels({ requireParentFragment() })
    private val sharedViewModel: SharedViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(presenter: Presenter) = CheckoutErrorFragment().apply {
            // Only the presenter is given here. errorArgs later reads these arguments back through
            // navArgs.
            arguments = ErrorArguments(presenter, null, null).toBundle()
        }
    }

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCheckoutErrorBinding.inflate(inflater, container, false).apply {
            // Ties the binding's LiveData observation to the view's lifecycle rather than the
            // fragment's, so updates stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
            toolbar.setNavigationOnClickListener { dismiss() }
        }
        d_2.D(this)
        return binding.root
    }

    override fun onPause() {
        // Tell the caller whether the failure came from deactivating security and that this screen was dismissed
        d_2.d0(
            bundleOf("isDeactivateError" to (errorArgs.errorType == ErrorType.DEACTIVATE_SECURITY.name)),
            this,
            "deactivateError"
        )
        // isRemoving is true only when the fragment is actually leaving, not when the app just
        // goes to the background. So the dismissal result under the CHECKOUT_ERROR name is posted
        // only on a real close.
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.CHECKOUT_ERROR.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.track(AnalyticsEvent2.CHECKOUT_FAILURE, requireActivity())

        binding.viewErrorButton.setClickHandler(ViewButtonClickHandler(this))
        // errorType is held as a string and matched against the enum constant's name. Any other
        // value, null included, takes the general-failure branch.
        if (errorArgs.errorType == ErrorType.DEACTIVATE_SECURITY.name) {
            binding.viewErrorButton.visibility = View.GONE
            binding.titleText.text = checkoutViewModel.securityErrorTitle
            binding.messageText.text = checkoutViewModel.securityErrorMessage
        } else {
            binding.titleText.text = checkoutViewModel.errorTitleText
            binding.messageText.text = checkoutViewModel.errorMessageText
            // A pending message from the view model wins over errorDetails from the arguments. The
            // button's visibility follows isPresent on whichever text is used.
            binding.viewErrorButton.visibility = (checkoutViewModel.pendingMessage.value ?: errorArgs.errorDetails).isPresent().visibilityOf()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the page again.
        sharedViewModel.trackPage(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Shows the scanner again before the base class finishes dismissing.
        checkoutViewModel.updateScannerVisibility(true)
        super.onDismiss(dialog)
    }

    /**
     * Read lazily from the fragment's arguments, so it is first used in onPause or onViewCreated,
     * after the arguments are set.
     */
    val errorArgs: ErrorArguments by navArgs()
}
