/*
 * Async step that stores the capture result in the holder, decides from the flash mode whether a
 * flash sequence is needed, and either starts one on the camera or returns x.f_2.d(null).
 */
package app.camera.internal;

public final class FlashSequenceFunction implements x.a_2 {
    public final androidx.camera.core.h_2 camera;
    public final androidx.camera.core.h_2.i_2 holder;

    public FlashSequenceFunction(androidx.camera.core.h_2 imageCapture, androidx.camera.core.h_2.i_2 flashHolder) {
        this.camera = imageCapture;
        this.holder = flashHolder;
    }

    @Override
    public final ab.a_2 apply(Object obj) {
        androidx.camera.core.impl.m_2 captureResult = (androidx.camera.core.impl.m_2)obj;
        androidx.camera.core.h_2 imageCapture = this.camera;
        imageCapture.getClass();
        androidx.camera.core.h_2.i_2 flashHolder = this.holder;
        flashHolder.a = captureResult;
        boolean flashRequired = false;
        imageCapture.getClass();
        int flashMode = imageCapture.x();
        // Mode 0 needs flash only when the stored result reports FLASH_REQUIRED, mode 1 always
        // needs it and mode 2 never does; any other mode throws AssertionError.
        if (flashMode == 0) {
            flashRequired = flashHolder.a.f() == androidx.camera.core.impl.i_2.FLASH_REQUIRED;
        } else if (flashMode != 1) {
            if (flashMode != 2) {
                throw new AssertionError(imageCapture.x());
            }
        } else {
            flashRequired = true;
        }
        if (flashRequired) {
            Logger.d("ImageCapture", "startFlashSequence", null);
            // Flag c on the holder records that the flash sequence was started, before
            // imageCapture.b().d() is returned.
            flashHolder.c = true;
            return imageCapture.b().d();
        }
        return x.f_2.d(null);
    }
}
