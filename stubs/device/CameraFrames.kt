// Stand-in for the device camera (test side): a camera frame made from an image file, as CameraX hands
// frames to an ImageAnalysis.Analyzer (the barcode scanner's BarcodeAnalyzer): a YUV_420_888
// ImageProxy whose Image carries the picture's luminance as its Y plane and flat chroma planes,
// upright (rotation 0).
package stubs.device

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment
import java.io.File
import java.nio.ByteBuffer

object CameraFrames {
    fun frame(file: File): ImageProxy = frame(file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: error("not an image: $file"))

    /** A frame of the image to the topmost camera screen's analyzer: the scanner's, or the checkout's CameraController. */
    fun scan(fragments: List<androidx.fragment.app.Fragment>, file: File) = when (val f = fragments.last { it is BarcodeScannerFragment || it is CheckoutFragment }) {
        is BarcodeScannerFragment -> f.BarcodeAnalyzer().analyze(frame(file))
        else -> (CheckoutFragment::class.java.getDeclaredField("scanner").also { it.isAccessible = true }.get(f) as camera.CameraController).analyze(frame(file))
    }

    fun frame(picture: Bitmap): ImageProxy {
        val width = picture.width
        val height = picture.height
        val pixels = IntArray(width * height).also { picture.getPixels(it, 0, width, 0, 0, width, height) }
        val luma = ByteArray(pixels.size) { i ->
            val p = pixels[i]
            ((299 * (p shr 16 and 0xff) + 587 * (p shr 8 and 0xff) + 114 * (p and 0xff)) / 1000).toByte()
        }
        // Both chroma planes are one flat array of 128, so the frame has no colour, unlike a
        // camera's YUV_420_888 frames, whose U and V planes carry the picture's colour.
        val chroma = ByteArray((width / 2) * (height / 2)) { 128.toByte() }
        return FrameProxy(FrameImage(width, height, arrayOf(FramePlane(luma, width), FramePlane(chroma, width / 2), FramePlane(chroma, width / 2))))
    }

    private class FramePlane(private val bytes: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    private class FrameImage(private val width: Int, private val height: Int, private val planes: Array<Plane>) : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() {}
    }

    private class FrameProxy(private val image: FrameImage) : ImageProxy {
        private var cropRect = Rect(0, 0, image.width, image.height)
        /**
         * Closing does nothing here, whereas CameraX's ImageProxy.close() releases the frame's
         * Image.
         */
        override fun close() {}
        override fun getCropRect() = cropRect
        override fun setCropRect(rect: Rect?) { cropRect = rect ?: Rect(0, 0, image.width, image.height) }
        override fun getFormat() = image.format
        override fun getHeight() = image.height
        override fun getWidth() = image.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = plane.rowStride
                override fun getPixelStride() = plane.pixelStride
                override fun getBuffer() = plane.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            // Timestamp and rotation stay 0 here; a CameraX frame carries its capture time and the
            // rotation needed to make it upright.
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        @OptIn(markerClass = [ExperimentalGetImage::class])
        override fun getImage(): Image = image
    }
}
