/*
 * Value object holding a tag bundle, timestamp and rotation, with equality and hashing over all
 * three. equals accepts any AbstractImageInfo, so it can match a different subclass that has the
 * same values. hashCode mixes the fields with the odd multiplier 1000003.
 */
package app.camera.internal;

import androidx.camera.core.impl.TagBundle;

public final class ImmutableImageInfo extends AbstractImageInfo {
    public final TagBundle tagBundle;
    public final long timestamp;
    public final int rotationDegrees;

    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees) {
        // A null tag bundle is rejected here because equals, hashCode and toString use it without
        // further checks.
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        } else {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
        }
    }

    @Override
    public final TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean none;
        if (obj == this) {
            return true;
        } else {
            // Comparison goes through the getters, so any AbstractImageInfo subclass with equal
            // values compares equal here, though the reverse call depends on that subclass's own
            // equals.
            if (obj instanceof AbstractImageInfo) {
                AbstractImageInfo imageInfo = (AbstractImageInfo)obj;
                TagBundle tagBundle = imageInfo.getTagBundle();
                long timestamp = imageInfo.getTimestamp();
                int rotationDegrees = imageInfo.getRotationDegrees();
                if (this.tagBundle.equals(tagBundle) && this.timestamp == timestamp && this.rotationDegrees == rotationDegrees) {
                    none = true;
                } else {
                    none = false;
                }
            } else {
                none = false;
            }

            return none;
        }
    }

    @Override
    public final int hashCode() {
        int hash = (this.tagBundle.hashCode() ^ 1000003) * 1000003;
        long time = this.timestamp;
        // The high and low 32 bits of the timestamp are folded by XOR before the cast; for 2^32 +
        // 5 this gives 4, the same as for plain 4.
        return ((hash ^ (int)(time ^ time >>> 32)) * 1000003) ^ this.rotationDegrees;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImmutableImageInfo{tagBundle=");
        builder.append(this.tagBundle);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", rotationDegrees=");
        return builder.append(this.rotationDegrees).append("}").toString();
    }
}
