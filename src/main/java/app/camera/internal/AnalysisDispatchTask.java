/*
 * Runnable that hands one frame to a callback and settles a completer with the outcome. When
 * useCase.p is set, it builds an ImmutableImageInfo from the image's tag bundle and timestamp plus
 * the use case's rotation value k. It wraps the fallback image, or the original image when no
 * fallback was given, in a RatingAdapter, passes that to callback.a and completes with null.
 * Otherwise it fails the completer with an exception.
 */
package app.camera.internal;

import androidx.camera.core.impl.h1_2;
import androidx.datastore.preferences.protobuf.j1_2;

public final class AnalysisDispatchTask implements Runnable {
    public final androidx.camera.core.f_2 useCase;
    public final androidx.camera.core.n_2 image;
    public final androidx.camera.core.e_2.a_2 callback;
    public final androidx.camera.core.n_2 fallbackImage;
    public final i0.b_2.a_2 completer;

    public AnalysisDispatchTask(androidx.camera.core.f_2 imageAnalysis, androidx.camera.core.n_2 imageProxy, androidx.camera.core.e_2.a_2 analyzer, androidx.camera.core.n_2 imageProxy2, i0.b_2.a_2 completer) {
        this.useCase = imageAnalysis;
        this.image = imageProxy;
        this.callback = analyzer;
        this.fallbackImage = imageProxy2;
        this.completer = completer;
    }

    @Override
    public final void run() {
        androidx.camera.core.f_2 imageAnalysis = this.useCase;
        androidx.camera.core.n_2 imageProxy = this.image;
        androidx.camera.core.e_2.a_2 analyzer = this.callback;
        androidx.camera.core.n_2 imageProxy2 = this.fallbackImage;
        i0.b_2.a_2 completer = this.completer;
        if (imageAnalysis.p) {
            final h1_2 tagBundle = imageProxy.Y().getTagBundle();
            final long timestamp = imageProxy.Y().getTimestamp();
            final int rotationDegrees = imageAnalysis.k;
            ImmutableImageInfo imageInfo = new ImmutableImageInfo(tagBundle, timestamp, rotationDegrees);
            // The metadata always comes from image, even when fallbackImage is the one that is
            // wrapped and delivered.
            analyzer.a(new RatingAdapter(imageProxy2 != null ? imageProxy2 : imageProxy, null, imageInfo));
            completer.a(null);
            return;
        }
        // No callback is made in this branch, so the frame reaches no analyzer and the completer
        // alone reports the result.
        completer.b(new j1_2("ImageAnalysis is detached", 0));
    }
}
