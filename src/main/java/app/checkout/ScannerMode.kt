package app.checkout

/** How the camera checkout takes a barcode: from the camera (SCANNER) or typed in (MANUAL). */
enum class ScannerMode {
    SCANNER,
    MANUAL
}
