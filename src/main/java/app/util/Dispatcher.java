/*
 * Pairs a kind code with a payload whose type depends on the constructor used: an ArrayList, a
 * preferences store, telemetry data, a location settings request or a tb.a_2. The list methods
 * cast payload to ArrayList, so they work only on instances built with a list. The b() method
 * switches on kind to make a binder call or a location settings call and then reports through the
 * callback, while k() forwards to the payload's b().
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.location.LocationSettingsRequest;

import h9.g_2;
import h9.p_2;
import h9.q_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import n9.e0_2;

import r8.m_2;

import s9.j_2;

import t8.i_2;
import t8.k_2;

import app.prefs.UserPreferences;

public final class Dispatcher implements m_2, zb.a_2 {
    public final int kind;
    public Object payload;

    public Dispatcher(int initialCapacity) {
        this.kind = 9;
        this.payload = new ArrayList<>(initialCapacity);
    }

    public Dispatcher(int kind, int ignored) {
        this.kind = kind;
        // Kind 6 keeps payload null; every other kind starts with an empty list.
        if (kind == 6) return;
        this.payload = new ArrayList<>();
    }

    public Dispatcher(UserPreferences sharedPreferenceStorage) {
        this.kind = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
        this.payload = sharedPreferenceStorage;
    }

    public Dispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void addItem(Object item) {
        //noinspection unchecked
        ((ArrayList) payload).add(item);
    }

    /**
     * Appends the elements of an array, collection, iterable or iterator to the list. Null adds
     * nothing and any other type throws. Collection is tested before Iterable because every
     * Collection is Iterable, and addAll adds the whole collection in one step.
     */
    public final void spread(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Object[]) {
            Object[] arr = (Object[]) value;
            if (arr.length > 0) {
                ArrayList list = (ArrayList) this.payload;
                // Grows the list once for the whole array, e.g. a list of 3 items spread with 5
                // elements reserves 8 slots.
                list.ensureCapacity(list.size() + arr.length);
                Collections.addAll(list, arr);
            }
            return;
        }
        if (value instanceof Collection) {
            ((ArrayList) this.payload).addAll((Collection) value);
            return;
        }

        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                addItem(item);
            }
            return;
        }
        // The iterator is used up here, so its elements cannot be read again by the caller.
        if (value instanceof Iterator) {
            Iterator it = (Iterator) value;
            while (it.hasNext()) {
                addItem(it.next());
            }
            return;
        }
        // A single value such as a String is rejected rather than added as one element.
        throw new UnsupportedOperationException(
                "Don't know how to spread " + value.getClass());
    }

    public final int size2() {
        return ((ArrayList) this.payload).size();
    }

    /**
     * Per ArrayList.toArray, the given array is filled and returned when it is large enough;
     * otherwise a new array of the same component type is returned.
     */
    public final Object[] toArray2(Object[] other) {
        return ((ArrayList) payload).toArray(other);
    }

    // Kind 4 sends the telemetry data; every other kind checks location settings.
    @Override
    public final void b(q8.a_2.e_2 target, Object callback) {
        try {
            switch (this.kind) {
                case 4: {
                    // Kind 4 expects TelemetryData in payload and a v8.d_2 as the target.
                    Parcelable data = (TelemetryData) this.payload;
                    t8.a_2 client = (v8.d_2) target;
                    j_2 completion = (j_2) callback;
                    q8.a_2<k_2> api = v8.c_2.i;
                    f9.a_2 service = (v8.a_2) client.v();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.b);
                    int marker = f9.c_2.a;
                    // After the interface token, a 1 followed by the data, or a lone 0 for null,
                    // lets the receiver tell an absent value from a present one.
                    if (data == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    }
                    try {
                        // Flag 1 makes this a one-way transaction with no reply parcel. The
                        // finally block recycles the parcel even if transact throws.
                        service.a.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    // The callback completes with null only after the transaction has been sent.
                    completion.b(null);
                    return;
                }
                default: {
                    LocationSettingsRequest request = (LocationSettingsRequest) this.payload;
                    t8.a_2 client = (q_2) target;
                    j_2 completion = (j_2) callback;
                    e0_2 listener = new e0_2(completion);
                    i_2.a("locationSettingsRequest can't be null nor empty.", request != null);
                    p_2 wrapper = new p_2(listener);
                    ((g_2) client.v()).t(request, wrapper);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from transact, leaves unchanged through the
            // generic helper.
            throw rethrow(thrown);
        }
    }

    /**
     * The bundle is ignored; payload must be a tb.a_2 for this cast.
     */
    @Override
    public void k(Bundle bundle) {
        ((tb.a_2) this.payload).b();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
