package rfid

/**
 * An item tag read by [nfc.NfcTagHandler]: the item's barcode (the tag's primary identifier).
 */
data class RfidTag(val barcode: String)
