package app.camera.internal;

import androidx.camera.core.impl.h1_2;

/**
 * Read access to frame metadata, plus a hook that writes it into a v.d_2.b_2 builder.
 */
public interface ImageInfoProvider {
    h1_2 getTagBundle();

    void applyTo(v.d_2.b_2 imageInfoBuilder);

    long getTimestamp();

    int getRotationDegrees();
}
