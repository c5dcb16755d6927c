/*
 * Subclass whose b returns the config's h() result. Its e passes three things to x.f_2.a: the
 * future from c, an ImageCloseCallback for the same image and an executor from l9.i8_2.I. That
 * callback closes the image only on failure.
 */
package app.camera.internal;

import java.util.concurrent.Executor;

public final class AnalysisUseCase extends androidx.camera.core.f_2 {
    @Override
    public final androidx.camera.core.n_2 b(androidx.camera.core.impl.o0_2 imageAnalysisConfig) {
        return imageAnalysisConfig.h();
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(androidx.camera.core.n_2 imageProxy) {
        ab.a_2 future = c(imageProxy);
        ImageCloseCallback imageCloseCallback = new ImageCloseCallback(imageProxy);
        Executor executor = l9.i8_2.I();
        x.f_2.a(future, imageCloseCallback, executor);
    }
}
