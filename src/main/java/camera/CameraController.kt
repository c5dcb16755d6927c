package camera

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors

/**
 * The camera checkout's scanner: start binds the back camera's preview and frame analysis to the
 * lifecycle (CameraX); each frame's brightness plane is decoded (ZXing) and a barcode read goes to
 * onBarcode on the main thread. A camera that can't be bound (or a CameraX without a camera implementation) goes to onError.
 */
class CameraController(
    private val context: Context,
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val onBarcode: (String?) -> Unit,
    private val onError: () -> Unit,
) {
    private var camera: Camera? = null

    fun start() = try {
        val provider = ProcessCameraProvider.getInstance(context)
        provider.addListener({
            try {
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                analysis.setAnalyzer(executor) { analyze(it) }
                camera = provider.get().bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                onError()
            }
        }, ContextCompat.getMainExecutor(context))
    } catch (e: IllegalStateException) {
        onError() // CameraX without a camera implementation
    }

    /** The torch on or off; nothing before the camera is bound. */
    fun enableTorch(on: Boolean) {
        camera?.cameraControl?.enableTorch(on)
    }

    /** One frame: a barcode read in it goes to onBarcode. */
    fun analyze(image: ImageProxy) = image.use {
        val plane = it.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { data -> plane.buffer.get(data) }
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
        val text = runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
        if (text != null) ContextCompat.getMainExecutor(context).execute { onBarcode(text) }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
