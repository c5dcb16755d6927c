package screens

/** Which checkout screen runs: by camera / typed barcode, or by RFID tag. */
enum class CheckoutScreen {
    BARCODE,
    RFID
}
