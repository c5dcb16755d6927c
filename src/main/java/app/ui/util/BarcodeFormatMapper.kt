package app.ui.util

import app.barcode.BarcodeFormat
import com.selsanex.core.datamodels.LibraryCardBarcodeFormat

object BarcodeFormatMapper {

  /**
   * Exhaustive when with no else, so a new LibraryCardBarcodeFormat constant fails compilation
   * until it is mapped here.
   */
  fun toBarcodeFormat(format: LibraryCardBarcodeFormat) = when (format) {
    LibraryCardBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
    LibraryCardBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
    LibraryCardBarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
    LibraryCardBarcodeFormat.ITF -> BarcodeFormat.ITF
  }

  // Numeric format flag for each barcode type
  fun toBarcodeFlag(format: BarcodeFormat) = when (format) {
    // Each flag is a distinct single bit (ML Kit's), so OR-ed flags stay separable.
    BarcodeFormat.CODE_128 -> 1
    BarcodeFormat.CODE_39 -> 2
    BarcodeFormat.CODABAR -> 8
    BarcodeFormat.ITF -> 128
    BarcodeFormat.EAN_13 -> 32
    BarcodeFormat.EAN_8 -> 64
    BarcodeFormat.UPC_A -> 512
  }
}
