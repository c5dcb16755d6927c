/*
 * Records once, at construction, whether the device quirks contain an o_2 entry.
 */
package app.util;

import r.o_2;

public final class FeatureCheck {
    public final boolean available;

    public FeatureCheck() {
        this.available = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(o_2.class) != null;
    }
}
