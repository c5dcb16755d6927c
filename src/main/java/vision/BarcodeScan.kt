package vision

import android.graphics.Bitmap
import app.logging.CheckoutUtils
import app.strings.ErrorStringKey
import app.strings.LocalizableError
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome

/**
 * Scans the frame for barcodes with ML Kit and reports the first one whose value is a valid
 * barcode, with its ML Kit format flag (-1 when unknown); a frame without barcodes reports
 * EMPTY_ERROR, and one with only invalid values reports nothing (as CallbackDispatcher.onResult).
 */
fun Bitmap.scanBarcode(callback: (Outcome<BarcodeScannerResponse, LocalizableError>) -> Unit) {
    val scanner = BarcodeScanning.getClient()
    scanner.process(InputImage.fromBitmap(this, 0)).addOnSuccessListener { barcodes: List<Barcode> ->
        if (barcodes.isEmpty()) {
            callback(Outcome.Error(LocalizableError(ErrorStringKey.EMPTY_ERROR.key)))
            return@addOnSuccessListener
        }
        val barcode = barcodes.firstOrNull { CheckoutUtils.isValidBarcode(it.rawValue) } ?: return@addOnSuccessListener
        val format = barcode.format.takeIf { it != 0 && it <= Barcode.FORMAT_AZTEC } ?: -1
        callback(Outcome.Success(BarcodeScannerResponse(format, barcode.rawValue ?: "")))
    }.addOnCompleteListener { scanner.close() }
}
