package app.callbacks2

/**
 * What a checkout step ended with. Success / Failure: a barcode taken by the manual entry.
 * CHECKED_OUT_ITEM: the RFID item is checked out (its security is deactivated next);
 * SET_SCAN_ERROR: the RFID item is already checked out.
 */
sealed class CheckoutResult {
    object Success : CheckoutResult()
    object Failure : CheckoutResult()
    object CHECKED_OUT_ITEM : CheckoutResult()
    object SET_SCAN_ERROR : CheckoutResult()
}
