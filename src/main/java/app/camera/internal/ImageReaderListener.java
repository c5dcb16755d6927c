/*
 * Listener that, for each image, reads the controller from the listener's field l and, if one is
 * present, queues an androidx.appcompat.app.f_2 task built with it on the controller's executor q.
 */
package app.camera.internal;

public final class ImageReaderListener implements androidx.camera.core.d_2.a_2 {
    public final androidx.camera.core.g_2.b_2 controller;

    public ImageReaderListener(androidx.camera.core.g_2.b_2 listener) {
        this.controller = listener;
    }

    @Override
    public final void a(androidx.camera.core.n_2 imageProxy) {
        androidx.camera.core.g_2 cameraController = this.controller.l.get();
        // When l yields null, nothing is queued.
        if (cameraController != null) {
            androidx.appcompat.app.f_2 repeatableTask = new androidx.appcompat.app.f_2(6, cameraController);
            cameraController.q.execute(repeatableTask);
        }
    }
}
