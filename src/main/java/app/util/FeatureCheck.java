package app.util;

import r.o_2;

public final class FeatureCheck {
    public final boolean available;

    public FeatureCheck() {
        // Checked once at construction; later changes are not reflected.
        this.available = (o_2) r.f_2.a(o_2.class) != null;
    }
}
