/*
 * Runs the login screen as a full-screen dialog-themed fragment. It binds LoginViewModel to the
 * layout and copies the navigation transition from the nav arguments into it. Each button is
 * handed to a listener object. The view model's messages become dialogs and its events go to
 * LoginEventHandler. The fragment also collects results: a scanned barcode from the back stack
 * entry's saved state, and fragment results from the no-card, forgot-password, scanner and
 * reset-success dialogs, keyed by Presenter names. When removed, it posts a dismissal result under
 * the LOGIN key, and each resume records a page view.
 */
package com.selsanex.ui.fragments.onboarding.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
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
import com.selsanex.ui.viewhelpers.bindingadapters.bindToLifecycle
import com.google.android.play.core.appupdate.d_2
import app.databinding.FragmentLoginBinding
import events.Event as LiveDataObserver
import app.extensions.styleToolbar
import app.login.BarcodeResultHandler
import app.login.BarcodeScannerClickListener
import app.login.BarcodeScannerResultListener
import app.login.ForgotPasswordResultListener
import app.login.ForgotPasswordSuccessResultListener
import app.login.ForgotPinClickListener
import app.login.LoginClickListener
import app.login.LoginEventHandler
import app.login.LoginFragmentArgs
import app.login.MainLayoutClickListener
import app.login.SyreNoClickListener
import app.login.SyreNoResultListener
import app.login.OnboardingFragment
import app.login.PasswordEditorActionListener
import app.rating.TextInputAccessibilityDelegate
import app.strings.LibraryCardSource as ScreenSource
import app.ui.util.setSingleClickListener
import app.ui.util.showDialog

class LoginFragment : OnboardingFragment() {
    val argsProvider: LoginFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so its state lasts only as long as this fragment instance.
     */
    val viewModel: LoginViewModel by viewModels()

    lateinit var binding: FragmentLoginBinding

    /**
     * Scoped to the activity, so page tracking goes through the instance shared with other
     * screens.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(layoutInflater, container, false).apply {
            // Without a lifecycle owner, LiveData-bound views in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // Runs on every view creation, so the view model always holds the transition from the
            // current arguments.
            viewModel.navigationTransition = argsProvider.navigationTransition
            bindToLifecycle(loginButton, viewLifecycleOwner)
        }

        binding.toolbar.styleToolbar()

        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's back arrow pops this destination off the navigation stack.
            findNavController().popBackStack()
        }

        d_2.D(this)

        return binding.root
    }

    override fun onPause() {
        val presenter = Presenter.LOGIN
        // Posts isDismissed under the LOGIN key before the fragment pauses, only when it is being
        // removed, not when another screen covers it.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            presenter.name,
            bundleOf("isDismissed" to true)
        )
        // The result is posted before the parent is told of the pause, so the listener under LOGIN
        // receives it during removal.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The caller passes this Presenter value in the nav arguments, and it is mapped to an
        // analytics source.
        val projectName = argsProvider.source

        // For example, ONBOARDING gives FROM_ONBOARDING, LIBRARY_CARD gives FROM_LIBRARY_CARDS,
        // and any other value, such as FORGOT_PASSWORD, gives FROM_OTHER.
        val source = when (projectName) {
            Presenter.ONBOARDING -> ScreenSource.FROM_ONBOARDING
            Presenter.LIBRARY_CARD -> ScreenSource.FROM_LIBRARY_CARDS
            else -> ScreenSource.FROM_OTHER
        }

        // Runs on every resume, so coming back from a screen that covered this one records another
        // page view.
        sharedViewModel.trackPage(
            AnalyticsScreenName.LOGIN,
            sourceTag = source
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mask the password input
        val transformationMethod = PasswordTransformationMethod()
        binding.password.transformationMethod = transformationMethod
        val accessibilityDelegate = TextInputAccessibilityDelegate(binding.passwordTextInputLayout)
        // The custom delegate is attached to the layout around the masked field, not to the field
        // itself.
        binding.passwordTextInputLayout.setTextInputAccessibilityDelegate(accessibilityDelegate)

        // Tied to the view lifecycle. A recreated view re-observes and receives the last message
        // LiveData holds.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { requireContext().showDialog(it) }

        // Events arrive wrapped in Event objects and are handed to the handler through
        // EventObserver.
        viewModel.eventLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver.EventObserver(LoginEventHandler(this))
        )

        // Handle barcode result
        val barcodeHandler = BarcodeResultHandler(this)
        // A destination that returns a scan writes it under the "barcode" key of this entry's
        // saved state. If there is no current entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("barcode")
            ?.observe(viewLifecycleOwner) { barcodeHandler(it) }

        // Handle dialog results
        setFragmentResultListener(Presenter.NO_LIBRARY_CARD.name, SyreNoResultListener(this))
        // Each key must match the Presenter name the dialog uses in setFragmentResult, or its
        // result is never delivered here.
        setFragmentResultListener(Presenter.FORGOT_PASSWORD.name, ForgotPasswordResultListener(this))
        setFragmentResultListener(Presenter.BARCODE_SCANNER_LOGIN.name, BarcodeScannerResultListener(this))
        setFragmentResultListener(Presenter.FORGOT_PASSWORD_SUCCESS.name, ForgotPasswordSuccessResultListener(this))

        binding.loginButton.setSingleClickListener(LoginClickListener(binding, this))

        binding.forgotPinButton.setSingleClickListener(ForgotPinClickListener(this))

        binding.syreNoButton.setSingleClickListener(SyreNoClickListener(this))

        binding.mainLayout.setSingleClickListener(MainLayoutClickListener(binding, this))

        binding.barcodeScannerButton.setSingleClickListener(BarcodeScannerClickListener(this))

        val editorActionListener = PasswordEditorActionListener(this)
        // Handles the keyboard action on the password field separately from the login button's
        // click listener.
        binding.password.setOnEditorActionListener(editorActionListener)
    }
}
