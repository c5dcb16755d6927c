package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.BarcodeEditorFragmentBinding
import app.rating.SnackbarHelper
import com.google.android.material.snackbar.Snackbar
import app.ui.util.setClickListener
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel

/**
 * The camera checkout's manual entry (J31): the typed barcode, trimmed, goes through the checkout's
 * view model (shared with the checkout screen) as a scanned one does (BarcodeEditorActionListener).
 * The entry shows the checkout's messages (BarcodeObserver), closes once the finished checkout is
 * left, and tells the checkout screen it was dismissed.
 */
open class BarcodeEditorFragment : TalroToFragment() {
    lateinit var binding: BarcodeEditorFragmentBinding
    @JvmField var snackbar: Snackbar? = null
    val checkoutViewModel by viewModels<CheckoutViewModel>({ requireParentFragment() })
    private val manualViewModel: ManualCheckoutViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BarcodeEditorFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = manualViewModel
        binding.toolbar.setNavigationOnClickListener { close() }
        val submit = BarcodeEditorActionListener(this)
        binding.barcodeInput.setOnEditorActionListener(submit)
        binding.checkoutButton.setClickListener { submit.onEditorAction(binding.barcodeInput, EditorInfo.IME_ACTION_DONE, null) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkoutViewModel.scannerModeSource.value = ScannerMode.MANUAL
        snackbar = SnackbarHelper.makeSnackbar(binding.root)
        checkoutViewModel.scanMessageSource.observe(viewLifecycleOwner, BarcodeObserver(this, 0))
        checkoutViewModel.checkoutInProgress.observe(viewLifecycleOwner, BarcodeObserver(this, 1))
    }

    override fun onPause() {
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.MANUAL_CHECKOUT.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    /** Back to the camera: scanner mode again, and this entry removed. */
    fun close() {
        checkoutViewModel.scannerModeSource.value = ScannerMode.SCANNER
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        const val REQUEST_KEY = 1
    }
}

/** The manual entry under the name the navigation graph and the checkout screen's dispatch use. */
class ManualCheckoutFragment : BarcodeEditorFragment()
