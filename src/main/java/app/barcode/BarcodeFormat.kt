package app.barcode

/** Barcode symbologies the app reads or draws (ZXing's names). */
enum class BarcodeFormat { CODABAR, CODE_128, CODE_39, EAN_13, EAN_8, ITF, UPC_A }
