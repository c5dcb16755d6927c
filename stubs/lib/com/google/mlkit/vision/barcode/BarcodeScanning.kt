// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served by the registry):
// the client hands the decoding of each image to ZXing (com.google.zxing:core) and answers, as ML Kit
// does, with a completed Task of the barcodes found (none: an empty list), formats as ML Kit's flags.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = BarcodeScanner()
}

class BarcodeScanner internal constructor() {
    fun process(image: InputImage): Task<List<Barcode>> {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val found = try {
            val result = MultiFormatReader().decode(source, mapOf(DecodeHintType.TRY_HARDER to true))
            listOf(Barcode(result.text, FLAGS[result.barcodeFormat] ?: Barcode.FORMAT_UNKNOWN))
        } catch (e: ReaderException) {
            emptyList()
        }
        return Tasks.forResult(found)
    }

    /** ML Kit's scanner is closed after use; the stand-in holds nothing to release. */
    fun close() {}

    private companion object {
        val FLAGS = mapOf(
            BarcodeFormat.CODE_128 to Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_39 to Barcode.FORMAT_CODE_39,
            BarcodeFormat.CODE_93 to Barcode.FORMAT_CODE_93, BarcodeFormat.CODABAR to Barcode.FORMAT_CODABAR,
            BarcodeFormat.DATA_MATRIX to Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.EAN_13 to Barcode.FORMAT_EAN_13,
            BarcodeFormat.EAN_8 to Barcode.FORMAT_EAN_8, BarcodeFormat.ITF to Barcode.FORMAT_ITF,
            BarcodeFormat.QR_CODE to Barcode.FORMAT_QR_CODE, BarcodeFormat.UPC_A to Barcode.FORMAT_UPC_A,
            BarcodeFormat.UPC_E to Barcode.FORMAT_UPC_E, BarcodeFormat.PDF_417 to Barcode.FORMAT_PDF417,
            BarcodeFormat.AZTEC to Barcode.FORMAT_AZTEC,
        )
    }
}
