package rfidcheckout

import app.strings.CheckoutStringKey
import app.strings.CommonStringKey
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel

/** The RFID checkout's texts, each read once by its view model's lazy property. */
class TitleTextSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_DEFAULT_TITLE.key)
}

class MessageTextSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_DEFAULT_DESCRIPTION.key)
}

class CancelLabelSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CommonStringKey.CANCEL.key)
}

class ScanAgainLabelSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_HELP_TEXT.key)
}

class LeaveLabelSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_LEAVE_TITLE.key)
}

class SecondaryLabelSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_ANOTHER_ITEM.key)
}

class ConfirmLabelSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_FINISH_TEXT.key)
}

/** The label of the reader's skip action (passed to the NFC tag handler). */
class SkipLabelSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CommonStringKey.CANCEL.key)
}

/** The reader's warning when a tag can't be written (passed to the NFC tag handler). */
class WarningTextSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.key)
}

/**
 * Item tags carry the security bit (their AFI, see nfc.NfcTagHandler), so every checkout ends by
 * deactivating it.
 */
class SecurityEnabledSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> Boolean {
    override fun invoke() = true
}

class NoSecurityTextSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_NO_SECURITY_SCAN_DIALOG_TEXT.key)
}

class SuccessTextSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE.key)
}

class HelpLinkSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_TAB_NOT_FOUND_TITLE.key)
}

class ErrorTextSupplier(private val viewModel: RFIDCheckoutViewModel) : () -> String {
    override fun invoke() = viewModel.translate(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_DESCRIPTION.key)
}

/**
 * The scan state as the screen shows it. 0: the flow's step (the scan state itself while a tag is
 * awaited or read, Completed once the item is out); 1: the prompt (scan the item, then deactivate
 * its security, then done).
 */
class ScanStateMapper(private val viewModel: RFIDCheckoutViewModel, private val id: Int) : (ScanState) -> Any {
    override fun invoke(state: ScanState): Any = when (id) {
        0 -> state
        else -> viewModel.translate(
            when (state) {
                ScanState.Idle, ScanState.Scanning -> CheckoutStringKey.CHECKOUT_SCAN_ITEM_TITLE.key
                ScanState.Pausing -> CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY_TITLE.key
                else -> CheckoutStringKey.CHECKOUT_FINISH_HEADING.key
            }
        )
    }
}

/**
 * 0: the number of items checked out -> "1 item" / "n items"; 1: the scan state -> the hint
 * under the progress (checking out while a tag is read, checked out once done).
 */
class CheckoutStateMapper(private val viewModel: RFIDCheckoutViewModel, private val id: Int) : (Any) -> String {
    override fun invoke(value: Any): String = when (id) {
        0 -> viewModel.formatCountString(
            hashMapOf(
                app.features.CountCategory.ZERO to CheckoutStringKey.CHECKOUT_ITEM_MANY.key,
                app.features.CountCategory.ONE to CheckoutStringKey.CHECKOUT_ITEM_ONE.key,
                app.features.CountCategory.OTHER to CheckoutStringKey.CHECKOUT_ITEM_MANY.key
            ),
            value as Int
        )
        else -> viewModel.translate(
            if (value == ScanState.Scanning || value == ScanState.Pausing) CheckoutStringKey.CHECKOUT_CHECKING_OUT_STATUS.key
            else CheckoutStringKey.CHECKOUT_CHECKED_OUT_STATUS.key
        )
    }
}
