/*
 * Dispatcher that, like ConverterDispatcher, switches on kind across several callback interfaces.
 * a supplies a Surface backed by a detached SurfaceTexture sized to the request. apply_2 maps
 * values to flags or counts, and to database reads that include a query over transport contexts
 * that have events. c names the device form factor from system features, e parses Tink AES-EAX or
 * ChaCha20Poly1305 keys, and b hands JSON reading to ec.b_2.e.
 */
package app.camera.internal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.JsonReader;
import android.view.Surface;

import com.selsanex.core.datamodels.AccountStatus;
import com.selsanex.core.datamodels.LocationFilterDataModel;
import com.selsanex.core.datamodels.LocationFilterSelectionInput;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;
import java.util.concurrent.Executor;

public final class ProviderDispatcher implements l.a_2, androidx.camera.core.p_2.d_2, i8.n_2.a_2, ib.b_2.a_2, ib.p_2.a_2, jd.f_2.a_2, ec.b_2.a_2 {
    /**
     * Chosen once at construction; apply_2 and e switch on it.
     */
    public final int kind;

    public ProviderDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(androidx.camera.core.s_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // Sets the texture's default buffer size to the requested width and height, and then
        // detaches the texture from any GL context before wrapping it in a Surface.
        surfaceTexture.setDefaultBufferSize(request.a.getWidth(), request.a.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        Executor executor = l9.i8_2.I();
        // The callback holds both the Surface and its SurfaceTexture; it is passed to the request
        // together with the executor from l9.i8_2.I.
        y.c_2 releaseCallback = new y.c_2(surface, surfaceTexture);
        request.a(surface, executor, releaseCallback);
    }

    @Override
    public final Object apply_2(Object left) {
        // Kinds 1, 2 and any kind above 16 have no case and run the default branch, which casts
        // the argument to Cursor.
        switch (this.kind) {
            case 0: {
                List list = (List)left;
                androidx.camera.core.h_2.f_2 defaults = androidx.camera.core.h_2.x_3;
                return null;
            }
            case 3: {
                return ((n2.a_2)left).n0();
            }
            case 4: {
                return ((n2.e_2)left).v();
            }
            case 5: {
                return (v3.x_2)left;
            }
            case 6:
                // True only for exactly one element: an empty list and a two-element list both
                // give false.
                return ((List)left).size() != 1 ? false : true;
            case 7:{
                int dueSoon;
                AccountStatus checkoutStatus = (AccountStatus)left;
                dueSoon = 0;
                // A null status leaves 0, so the result is false; getDueSoon() of 3 gives true.
                dueSoon = checkoutStatus == null ? dueSoon : checkoutStatus.getDueSoon();
                return dueSoon > 0;
            }
            case 8: {
                return (g5.i_2)left instanceof g5.i_2.c_2;
            }
            case 9: {
                LocationFilterSelectionInput selectionInput = (LocationFilterSelectionInput) left;
                int count = 0;
                // A null input counts as zero selected filters instead of throwing.
                count = selectionInput != null ? selectionInput.selectedFilterCount() : count;
                return count;
            }
            case 10:{
                LocationFilterDataModel locationFilters = (LocationFilterDataModel) left;
                // A null model gives FALSE; otherwise the result is TRUE only when the selection
                // input reports at least one selected filter.
                return (locationFilters == null || locationFilters.getSelectionInput().selectedFilterCount() <= 0) ? Boolean.FALSE : Boolean.TRUE;
            }
            case 11:
                return (v3.x_2)left;
            case 12:
                return (r5.n_2)left instanceof r5.n_2.d_2;
            case 13:
                return (v3.x_2)left;
            case 14: {
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)left;
                y7.b_2 logger = i8.n_2.o;
                // DISTINCT keeps each context once even when it has many events, and the join
                // leaves out contexts with no events. The cursor goes to i8.n_2.A with a kind 18
                // ConverterDispatcher, whose branch reads columns 1 to 3 of each row.
                return (List) i8.n_2.A(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ConverterDispatcher(18));
            }
            case 15: {
                Cursor cursor = (Cursor)left;
                final y7.b_2 logger = i8.n_2.o;
                // Column 0 of the first row, or 0L for an empty result, so an empty result and a
                // stored zero look the same to callers.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 16: {
                Cursor cursor = (Cursor)left;
                y7.b_2 logger = i8.n_2.o;
                // Counts rows without moving the cursor; any row at all gives true.
                return cursor.getCount() <= 0 ? false : true;
            }
            default: {
                Cursor cursor = (Cursor)left;
                // Advances the cursor once; true means a row was available, false means the cursor
                // was empty or exhausted.
                return cursor.moveToNext();
            }
        }
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        // JSON reading is delegated entirely to ec.b_2.e, and IOException passes through
        // unchanged.
        return ec.b_2.e(jsonReader);
    }

    @Override
    public final String c(Context context) {
        String configuration = "";
        // Features are tested in a fixed order and the first match wins, so a device reporting
        // both television and watch gives "tv", and a device with none gives the empty string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            configuration = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            configuration = "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            configuration = "auto";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            configuration = "embedded";
        }
        return configuration;
    }

    @Override
    public final Object d(android.support.v4.media.a_2 primitive) throws GeneralSecurityException {
        final Object instance = kb.b_2.a;
        final jb.h_2 key = (jb.h_2)primitive;
        // Always a new kb.b_2; the cast throws ClassCastException for any primitive that is not a
        // jb.h_2.
        return new kb.b_2();
    }

    @Override
    public final android.support.v4.media.a_2 e(ib.u_2 key) throws GeneralSecurityException {
        switch (this.kind) {
            case 19: {
                ib.s_2 key2 = (ib.s_2)key;
                final ib.m_2 serialization = cb.j_2.a_5;
                // A type URL mismatch throws IllegalArgumentException before any parsing.
                if (!key2.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    final nb.i_2 keyProto = nb.i_2.K(key2.c, com.google.crypto.tink.shaded.protobuf.p_2.a());
                    if (keyProto.I() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final int size = keyProto.G().size();
                    // Only 16, 24 or 32-byte AES keys pass; a 20-byte key is rejected with its
                    // size in the message.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                    }
                    final Integer integer = size;
                    final int ivSize = keyProto.H().F();
                    // The EAX IV size is read from the key's parameters and must be 12 or 16
                    // bytes, while the tag size is fixed at 16 below.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                    }
                    final Integer integer2 = ivSize;
                    final Integer value = 16;
                    // The variant is derived from key2.e by cb.j_2.a.
                    final cb.i_2.a_2 variant = cb.j_2.a(key2.e);
                    if (integer == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    if (integer2 == null) {
                        throw new GeneralSecurityException("IV size is not set");
                    }
                    if (value == null) {
                        throw new GeneralSecurityException("Tag size is not set");
                    }
                    final cb.i_2 parameters = new cb.i_2(integer, integer2, value, variant);
                    final cb.g_2.a_2 builder = new cb.g_2.a_2();
                    builder.a = parameters;
                    builder.b = new ge.b_2(6, pb.a_2.a(keyProto.G().D()));
                    builder.c = key2.f;
                    return builder.a();
                }
                catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
                    // The parse exception is not attached as a cause, so only this message reaches
                    // the caller.
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            default: {
                ib.s_2 key3 = (ib.s_2)key;
                final ib.m_2 serialization = cb.v_2.a_5;
                // Same pattern as the EAX branch but without size fields: after the version check,
                // only the key bytes are read, and cb.s_2.F assembles the key.
                if (!key3.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    final nb.r_2 keyProto = nb.r_2.I(key3.c, com.google.crypto.tink.shaded.protobuf.p_2.a());
                    if (keyProto.G() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final cb.u_2.a_2 variant = cb.v_2.a(key3.e);
                    return cb.s_2.F(variant, new ge.b_2(6, pb.a_2.a(keyProto.F().D())), key3.f);
                }
                catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
        }
    }
}
