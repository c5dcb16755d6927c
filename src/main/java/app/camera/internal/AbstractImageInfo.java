package app.camera.internal;

import androidx.camera.core.impl.h1_2;

public abstract class AbstractImageInfo implements ImageInfoProvider {
    @Override
    public abstract h1_2 getTagBundle();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getRotationDegrees();

    @Override
    public final void applyTo(v.d_2.b_2 imageInfoBuilder) {
        imageInfoBuilder.d(this.getRotationDegrees());
    }
}
