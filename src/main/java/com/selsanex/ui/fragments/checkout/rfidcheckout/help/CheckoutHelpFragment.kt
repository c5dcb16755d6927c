/*
 * Shows RFID checkout help as a full-screen dialog bound to CheckoutHelpViewModel. It records an
 * analytics page view on each resume. When it is being removed, it posts an isDismissed result
 * under the RFID_HELP key so the fragment that opened it knows help was closed.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import app.databinding.FragmentCheckoutHelpBinding
import talroto.BaseHiltFragment as BaseHelpFragment

class CheckoutHelpFragment : BaseHelpFragment() {
    lateinit var binding: FragmentCheckoutHelpBinding
    val helpViewModel: CheckoutHelpViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds to the view lifecycle so the layout's LiveData bindings stop when the view is
        // destroyed. The toolbar's navigation icon closes the dialog.
        FragmentCheckoutHelpBinding.inflate(inflater, container, false).also {
            with(it) {
                lifecycleOwner = viewLifecycleOwner
                viewModel = helpViewModel
                toolbar.setNavigationOnClickListener { dismiss() }
            }
            binding = it
        }
        d_2.D(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPage(AnalyticsScreenName.RFID_HELP)
    }

    override fun onPause() {
        // Only on real removal. A pause for any other reason posts nothing, so the listener fires
        // once per dismissal.
        if (isRemoving) parentFragmentManager.setFragmentResult(
            Presenter.RFID_HELP.name,
            d_2.l(
                "isDismissed" to true
            )
        )
        super.onPause()
    }
}
