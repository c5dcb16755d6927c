package jobs

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A camera picture (PNG file) of a barcode made with ZXing: the code in the middle of a white 640x480 frame. */
fun barcodeImage(text: String, format: BarcodeFormat = BarcodeFormat.CODE_128): String {
    val code = MultiFormatWriter().encode(text, format, 360, 120)
    val picture = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
    val left = (640 - code.width) / 2
    val top = (480 - code.height) / 2
    for (x in 0 until 640) for (y in 0 until 480) {
        val bar = x - left in 0 until code.width && y - top in 0 until code.height && code[x - left, y - top]
        picture.setRGB(x, y, if (bar) 0 else 0xffffff)
    }
    return File.createTempFile("barcode", ".png").also { it.deleteOnExit(); ImageIO.write(picture, "png", it) }.path
}
