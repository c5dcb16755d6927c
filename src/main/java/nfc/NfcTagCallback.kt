package nfc

import rfid.RfidTag

/**
 * What [NfcTagHandler] reports to its screen. Calls may come from the NFC reader's thread.
 */
interface NfcTagCallback {
    fun onBarcodeScanned(tag: RfidTag)
    fun onTagReadingError()
    fun onTagAlreadyCheckedInError()
    fun onDeactivatedSuccessfully()
    fun onTagDeactivationNotMatched()
    fun onDeactivationError()
}
