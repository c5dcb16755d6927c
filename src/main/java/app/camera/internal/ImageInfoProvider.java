/*
 * Contract for image metadata: tag bundle, timestamp, rotation, and applying itself to an EXIF
 * data builder.
 */
package app.camera.internal;

import androidx.camera.core.impl.TagBundle;

public interface ImageInfoProvider {
    TagBundle getTagBundle();

    void applyTo(androidx.camera.core.impl.utils.ExifData.Builder imageInfoBuilder);

    long getTimestamp();

    int getRotationDegrees();
}
