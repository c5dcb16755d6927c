package app.camera.internal;

/**
 * Closes the frame only on failure. A successful result leaves it open.
 */
public final class ImageCloseCallback implements x.c_2 {
    public final androidx.camera.core.n_2 image;

    public ImageCloseCallback(androidx.camera.core.n_2 imageProxy) {
        this.image = imageProxy;
    }

    @Override
    public final void a(Throwable th) {
        this.image.close();
    }

    @Override
    public final void b(Object obj) {
        Void result = (Void)obj;
    }
}
