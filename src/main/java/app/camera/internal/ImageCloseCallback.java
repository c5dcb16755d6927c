/*
 * Future callback tied to one image: it closes the image when the future fails and does nothing on
 * success, so the image then stays open for whoever holds it.
 */
package app.camera.internal;

public final class ImageCloseCallback implements androidx.camera.core.impl.utils.futures.FutureCallback<Void> {
    public final androidx.camera.core.ImageProxy image;

    public ImageCloseCallback(androidx.camera.core.ImageProxy imageProxy) {
        this.image = imageProxy;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.image.close();
    }

    @Override
    public final void onSuccess(Void result) {
    }
}
