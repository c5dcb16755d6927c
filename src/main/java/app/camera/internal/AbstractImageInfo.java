/*
 * Base for image metadata: subclasses supply the tag bundle, timestamp and rotation, and the final
 * applyTo writes only the rotation into an EXIF data builder.
 */
package app.camera.internal;

import androidx.camera.core.impl.TagBundle;

public abstract class AbstractImageInfo implements ImageInfoProvider {
    @Override
    public abstract TagBundle getTagBundle();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getRotationDegrees();

    @Override
    public final void applyTo(androidx.camera.core.impl.utils.ExifData.Builder imageInfoBuilder) {
        imageInfoBuilder.setOrientationDegrees(this.getRotationDegrees());
    }
}
