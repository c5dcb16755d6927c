/*
 * Copies the cropped planes of a YUV Image into one byte array in NV21 order. The full luma plane
 * comes first, followed by the chroma bytes interleaved V then U. The RenderScript and allocation
 * fields are created or declared for RGB conversion, but convertToNv21 uses only planeOffset among
 * the fields. Plane 0 sets planeOffset to the crop's pixel count before the chroma planes read it.
 * The output array must hold at least width*height*3/2 bytes of the crop.
 */
package app.rating

import android.content.Context
import android.graphics.Rect
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB

class YuvImageConverter(context: Context) {
    val renderScript = RenderScript.create(context)
    val yuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
    var yuvAllocation: Allocation? = null
    var rgbAllocation: Allocation? = null
    var outputBuffer: ByteArray? = null
    /**
     * Holds -1 until plane 0 of a convertToNv21 call stores the luma size in it.
     */
    var planeOffset = -1

    fun convertToNv21(image: Image, output: ByteArray) {
        val crop = image.cropRect
        val planes = image.planes
        var outputStride = 0

        for (index in planes.indices) {
            val strideIncrement: Int
            when (index) {
                0 -> {
                    outputStride = 0
                    strideIncrement = 1
                    // Luma size: a 640x480 crop gives 307200, so chroma begins right after it.
                    // Plane 0 is visited first, so the value is set before planes 1 and 2 read it.
                    planeOffset = crop.width() * crop.height()
                }

                1 -> {
                    // Plane 1 (U) fills the odd slots after the luma block and plane 2 (V) fills
                    // the even ones, which forms NV21's V,U pairs. For a 640x480 crop, U lands at
                    // 307201, 307203, and so on.
                    outputStride = planeOffset + 1
                    strideIncrement = 2
                }

                2 -> {
                    outputStride = planeOffset
                    strideIncrement = 2
                }

                else -> continue
            }

            val plane = planes[index]
            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride

            val effectiveRect = if (index == 0) {
                crop
            } else {
                // Chroma is halved in both directions, so the crop is halved too; a crop of
                // (10,20,650,500) becomes (5,10,325,250).
                Rect(crop.left / 2, crop.top / 2, crop.right / 2, crop.bottom / 2)
            }

            val width = effectiveRect.width()
            val height = effectiveRect.height()
            val rowBuffer = ByteArray(plane.rowStride)
            // A tightly packed luma row can be bulk-copied. Otherwise the read spans from the
            // row's first sample to its last, so the read stops at the last sample. For example, a
            // width of 320 with a pixelStride of 2 reads 639 bytes.
            val bytesPerRow = if (pixelStride == 1 && strideIncrement == 1) {
                width
            } else {
                (width - 1) * pixelStride + 1
            }

            for (row in 0 until height) {
                // Seeks to the crop's first sample in this row: the row index times rowStride,
                // plus the left column times pixelStride.
                buffer.position(
                    (row + effectiveRect.top) * rowStride + effectiveRect.left * pixelStride
                )

                if (pixelStride == 1 && strideIncrement == 1) {
                    buffer.get(output, outputStride, bytesPerRow)
                    outputStride += bytesPerRow
                } else {
                    buffer.get(rowBuffer, 0, bytesPerRow)
                    var rowOffset = 0
                    // Takes every pixelStride-th byte from the row copy and writes it to every
                    // strideIncrement-th output slot, so U and V never overwrite each other.
                    repeat(width) {
                        output[outputStride] = rowBuffer[rowOffset]
                        outputStride += strideIncrement
                        rowOffset += pixelStride
                    }
                }
            }
        }
    }
}
