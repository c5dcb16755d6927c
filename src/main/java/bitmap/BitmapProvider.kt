package bitmap

import android.graphics.Bitmap
import android.graphics.Color
import app.prefs.UserPreferences
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * The library card's barcode image, drawn by ZXing in the library's card format
 * (LibraryInformation.libraryCardBarcodeFormat, e.g. CODABAR; CODE_128 when unknown).
 */
class BitmapProvider(private val sharedPreferenceStorage: UserPreferences) {

    /** Null when the card number can't be written in the format (e.g. letters in CODABAR). */
    fun barcodeBitmap(cardNumber: String, width: Int = 600, height: Int = 200): Bitmap? {
        val format = sharedPreferenceStorage.libraryGatewayData?.libraryCardBarcodeFormat
            ?.let { name -> BarcodeFormat.values().firstOrNull { it.name.equals(name, true) } }
            ?: BarcodeFormat.CODE_128
        val matrix = try {
            MultiFormatWriter().encode(cardNumber, format, width, height)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
