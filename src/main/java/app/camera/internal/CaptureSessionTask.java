/*
 * Task holding a camera object, camera id, config and resolution. Its a() first calls u(). If h
 * accepts the id, it rebuilds r from v with the stored values, refreshes k and then calls j.
 */
package app.camera.internal;

import android.util.Size;

public final class CaptureSessionTask implements androidx.camera.core.impl.c1_2.c_2 {
    public final androidx.camera.core.h_2 camera;
    public final String cameraId;
    public final androidx.camera.core.impl.j0_2 config;
    public final Size resolution;

    public CaptureSessionTask(androidx.camera.core.h_2 camera, String string, androidx.camera.core.impl.j0_2 imageCaptureConfig, Size size) {
        this.camera = camera;
        this.cameraId = string;
        this.config = imageCaptureConfig;
        this.resolution = size;
    }

    @Override
    public final void a() {
        androidx.camera.core.h_2 imageCapture = this.camera;
        imageCapture.u();
        if (imageCapture.h(this.cameraId)) {
            imageCapture.r = imageCapture.v(this.cameraId, this.config, this.resolution);
            // k is read from the new r, so this step must follow that assignment.
            imageCapture.k = imageCapture.r.b();
            imageCapture.j();
        }
    }
}
