/*
 * Lookup keys for barcode entry, scanning, flashlight and error text, including accessibility
 * strings, exposed through key.
 */
package app.strings

enum class BarcodeKey(val key: String) {
    BARCODE("barcode"),
    BARCODE_ACCESSIBILITY_LABEL("barcodeAccessibilityLabel"),
    /**
     * The key begins with libraryCard, unlike the constant name, and is shared in style with the
     * card-scan entries below.
     */
    BARCODE_ACCESSIBILITY_TEXT("libraryCardBarcodeAccessibilityLabel"),
    BARCODE_ACCESSIBILITY_HINT("libraryCardBarcodeScanButtonAccessibilityHint"),
    BARCODE_SCAN_TITLE("barcodeScanTitle"),
    BARCODE_SCAN_HINT("barcodeScanHint"),
    BARCODE_NO_ENTRY_FOUND("barcodeScanErrorEntryNotFound"),
    BARCODE_SCAN_CARD_TITLE("libraryCardBarcodeScanTitle"),
    BARCODE_SCAN_CARD_HINT("libraryCardBarcodeScanHint"),
    BARCODE_CARD_NOT_FOUND("barcodeCardNotFound"),
    /**
     * Maps to barcodeTitleNotFound, a different key from the scan-error key of
     * BARCODE_NO_ENTRY_FOUND above.
     */
    BARCODE_ENTRY_NOT_FOUND("barcodeTitleNotFound"),
    FLASHLIGHT_ON("flashlightOn"),
    FLASHLIGHT_OFF("flashlightOff"),
    BARCODE_NOT_SUPPORTED("barcodeScanErrorInvalidFormat")

}
