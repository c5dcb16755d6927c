package app.scanner

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/**
 * The barcode scanner's camera: binds the back camera's preview and frame analysis (latest frame
 * only, on ScannerExecutors.executor) to a lifecycle through CameraX, once the camera provider is
 * ready; a camera that can't be bound leaves the preview empty.
 */
class ScannerCamera(private val context: Context) {
    fun bindToLifecycle(owner: LifecycleOwner, previewView: PreviewView, analyzer: ImageAnalysis.Analyzer): ScannerTorch {
        val torch = ScannerTorch()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(ScannerExecutors.executor, analyzer)
            val provider = providerFuture.get()
            // A device without a back camera binds none (the torch then does nothing), as the checkout's CameraController.
            torch.camera = runCatching { provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis) }.getOrNull()
        }, ContextCompat.getMainExecutor(context))
        return torch
    }
}

/** The torch of the bound camera; before the camera is bound, toggling does nothing. */
class ScannerTorch {
    var camera: Camera? = null

    fun toggleTorch() {
        val camera = camera ?: return
        camera.cameraControl.enableTorch(camera.cameraInfo.torchState.value != TorchState.ON)
    }
}
