// Stand-in for ML Kit's input image (com.google.mlkit:vision-common, not served by the registry): a
// frame as a bitmap with its rotation, as BarcodeScanner.process takes it.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
