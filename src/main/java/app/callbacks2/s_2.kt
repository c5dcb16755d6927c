package app.callbacks2

import app.strings.CheckoutStringKey
import com.google.android.play.core.appupdate.d_2
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel
import rfidcheckout.ScanState

/**
 * An R8-merged lambda group; the int picks the lambda. Only the one RFIDCheckoutViewModel passes
 * is known: 8, the progress bar's label for the scan state (as CallbackDispatcher case 8 words it:
 * the first step while a tag is awaited or read, deactivation while paused for it, then completed).
 */
class s_2(private val id: Int, private val viewModel: RFIDCheckoutViewModel) : (ScanState) -> String {
    override fun invoke(state: ScanState): String {
        val step = when (state) {
            ScanState.Idle, ScanState.Scanning -> CheckoutStringKey.CHECKOUT_PROGRESS_BAR_INITIAL_STATE
            ScanState.Pausing -> CheckoutStringKey.CHECKOUT_PROGRESS_BAR_DEACTIVATE_STATE
            else -> CheckoutStringKey.CHECKOUT_PROGRESS_BAR_COMPLETED_STATE
        }
        return d_2.K(viewModel, CheckoutStringKey.CHECKOUT_PROGRESS_BAR.key, mapOf("state" to viewModel.getStringOrPlaceholder(step.key)))
    }
}
