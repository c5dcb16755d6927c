/*
 * Shows a checkout error's details text in a full-screen dialog. show builds the fragment with the
 * text under one argument key and adds it to the host's child fragment manager. onCreateView then
 * reads that key back into the message view.
 */
package app.checkout.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.FragmentCheckoutErrorDetailBinding
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel

/** A checkout error's details (the error screens' "view details"): the gateway's text under the details title. */
class ErrorDialogFragment : TalroToFragment() {
    private lateinit var binding: FragmentCheckoutErrorDetailBinding
    /**
     * Scoped to this dialog and used only by the binding.
     */
    private val errorViewModel: CheckoutErrorViewModel by viewModels()

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutErrorDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = errorViewModel
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // requireArguments throws if the dialog was created without arguments; a missing key
        // leaves the message empty.
        binding.message.text = requireArguments().getString(DETAILS)
        return binding.root
    }

    companion object {
        private const val DETAILS = "details"

        /** Shows the details over the given error screen. */
        fun show(host: Fragment, details: String) = ErrorDialogFragment().apply {
            // Added to the host's child fragment manager with no tag, so the dialog belongs to the
            // host's fragment state.
            arguments = bundleOf(DETAILS to details)
        }.show(host.childFragmentManager, null)
    }
}
