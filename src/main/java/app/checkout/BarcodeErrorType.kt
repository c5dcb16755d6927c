package app.checkout

/** Why a scanned or typed barcode gave no item: none was read, or no bib has it. */
enum class BarcodeErrorType {
    BARCODE_NOT_DETECTED,
    BIB_NOT_FOUND
}
