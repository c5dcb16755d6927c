package checkouterror

import android.view.View
import androidx.fragment.app.Fragment
import app.rating.DialogMessage
import app.ui.util.showMessageDialog
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import androidx.fragment.app.viewModels

/**
 * The RFID error screen's "view details": the gateway's results text (its arguments) in a dialog
 * under the details title.
 */
class RatingDialogFragment(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val details = RfidCheckoutErrorArgs.fromBundle(fragment.requireArguments()).results ?: return
        val viewModel: CheckoutErrorViewModel by fragment.viewModels()
        showMessageDialog(fragment.requireContext(), DialogMessage(viewModel.detailText, details, viewModel.translateOkay()))
    }

    private fun CheckoutErrorViewModel.translateOkay() = getStringOrPlaceholder(app.strings.DialogStringKey.OKAY.key)
}
