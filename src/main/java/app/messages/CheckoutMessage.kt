package app.messages

import app.checkout.BarcodeErrorType
import app.ui.util.StatusTone

/**
 * A message of the camera checkout (shown in a snackbar): its text, the barcode it is about when the
 * entry was rejected, its tone, and the kind of barcode error.
 */
data class CheckoutMessage(
    val text: String,
    val suppressedBarcode: String?,
    val accessibilityText: StatusTone = StatusTone.CRITICAL,
    val errorType: BarcodeErrorType? = null,
)
