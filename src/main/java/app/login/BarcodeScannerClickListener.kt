/*
 * Handles a tap on the login screen's scan button by navigating to the barcode scanner
 * destination.
 */
package app.login

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * The scan button: opens the camera scanner for the card's barcode.
 */
class BarcodeScannerClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The scanner gets Presenter.LOGIN and the login's transition under the "origin" key, not
        // the "navigationTransition" key that the forgot-PIN navigation uses.
        fragment.findNavController().navigate(R.id.to_barcode_scanner, bundleOf("presenter" to Presenter.LOGIN, "origin" to fragment.viewModel.navigationTransition))
    }
}
