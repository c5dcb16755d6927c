/*
 * One class serves several callback interfaces, and the constructor's kind picks which branch each
 * method runs. apply_2 casts its argument and returns a field, a flag, a count or rows read from a
 * Cursor. e parses a serialized Tink key and builds a key object from it. d does not consult kind.
 * In e, any kind other than 22 is parsed as an XChaCha20Poly1305 key.
 */
package app.camera.internal;

import android.database.Cursor;
import android.util.Base64;

import com.selsanex.core.datamodels.AccountStatus;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfType;
import com.selsanex.ui.activities.onboarding.OnboardingFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.google.android.material.tabs.TabLayout;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;

public final class ConverterDispatcher implements l.a_2, com.google.android.material.tabs.e_2.b_2, i8.n_2.a_2, ib.b_2.a_2, ib.p_2.a_2 {
    /**
     * Fixed at construction, so an instance always takes the same branch and each behaviour needs
     * its own instance.
     */
    public final int kind;

    public ConverterDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply_2(Object left) {
        // Any kind without a case here, such as 1, 4 or 7, runs the default branch, which casts
        // the argument to Cursor.
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean)left;
                androidx.camera.core.h_2.f_2 defaults = androidx.camera.core.h_2.x_3;
                return null;
            }
            case 2: {
                return ((n2.a_2)left).p();
            }
            case 3: {
                return ((n2.e_2)left).D0();
            }
            case 5:{
                return (v3.x_2)left;
            }
            case 6:{
                // Returns the list length boxed as an Integer; an empty list gives 0.
                return ((List)left).size();
            }
            case 8:{
                return (Boolean)left;
            }
            case 9:{
                return (v3.x_2)left;
            }
            case 10:{
                Integer drop = (Integer) left;
                // checkNotNullExpressionValue throws on null, so only non-null values reach the
                // comparison; 0 or -3 give true, 1 gives false.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drop, "it");
                return drop <= 0;
            }
            case 11:{
                AccountStatus status = (AccountStatus) left;
                // A null status counts as zero ready, so the result is false; getReady() of 2
                // gives true.
                return (status != null ? status.getReady() : 0) > 0;
            }
            case 12:
                // Both wrapper types carry a field a, which is returned; any other value,
                // including null, gives null.
                return (left instanceof k5.l_2.d_2) ? ((k5.l_2.d_2)left).a : (left instanceof k5.l_2.b_2)? ((k5.l_2.b_2)left).a : null;
            case 13:{
                // instanceof is false for null, so a null argument yields false without an
                // exception.
                return (v3.x_2)left instanceof v3.x_2.d_2;
            }
            case 14:{
                return (v3.x_2)left;
            }
            case 15:{
                return (v3.x_2)left;
            }
            case 16:{
                return (v3.x_2)left;
            }
            case 17:{
                ShelfItem item = (ShelfItem) left;
                // areEqual handles null on either side, so a null item or null shelf compares null
                // with the FOR_LATER identifier and gives false unless that identifier is itself
                // null.
                return kotlin.jvm.internal.Intrinsics.areEqual(item != null ? item.getShelf() : null, ShelfType.FOR_LATER.getIdentifier());
            }
            case 18: {
                Cursor cursor = (Cursor)left;
                final y7.b_2 logger = i8.n_2.o;
                final ArrayList result = new ArrayList<>();
                // Reads every remaining row. Columns 1, 2 and 3 line up with backend_name,
                // priority and extras in the transport_contexts query that ProviderDispatcher kind
                // 14 runs with this converter.
                while (cursor.moveToNext()) {
                    final b8.j_2.a_2 aBuilder = b8.s_2.a();
                    aBuilder.b(cursor.getString(1));
                    // Column 2 is read as an int and passed through l8.a_2.b before it is set on
                    // the builder.
                    aBuilder.c(l8.a_2.b(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    // A SQL NULL in column 3 sets the byte field to null; otherwise the text is
                    // Base64-decoded with default flags (0).
                    aBuilder.b = string == null ? null : Base64.decode(string, 0);
                    result.add(aBuilder.a());
                }
                // An empty cursor yields an empty list, not null.
                return result;
            }
            default: {
                final Cursor cursor = (Cursor)left;
                final y7.b_2 logger = i8.n_2.o;
                // Returns column 0 of the first row as a Long, or null when there is no row;
                // ProviderDispatcher kind 15 returns 0L in that case instead.
                return cursor.moveToNext() ? cursor.getLong(0) : null;
            }
        }
    }

    @Override
    public final Object d(android.support.v4.media.a_2 primitive) throws GeneralSecurityException {
        final Object instance = kb.a_2.a;
        final jb.a_2 key = (jb.a_2)primitive;
        // Builds a new kb.a_2 whatever the kind; the cast throws ClassCastException if primitive
        // is not a jb.a_2.
        return new kb.a_2();
    }

    @Override
    public final android.support.v4.media.a_2 e(ib.u_2 key) throws GeneralSecurityException {
        switch (this.kind) {
            case 22: {
                ib.s_2 key2 = (ib.s_2)key;
                final ib.m_2 serialization = cb.n_2.a_5;
                // The type URL is checked before any parsing; a mismatch raises
                // IllegalArgumentException rather than GeneralSecurityException.
                if (!key2.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    // Parses the serialized value key2.c with Tink's protobuf parser; a malformed
                    // payload is turned into a GeneralSecurityException below.
                    final nb.l_2 keyProto = nb.l_2.I(key2.c, com.google.crypto.tink.shaded.protobuf.p_2.a());
                    if (keyProto.G() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final int size = keyProto.F().size();
                    // Only 16, 24 or 32-byte AES keys pass; a 20-byte key fails here with its size
                    // in the message.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                    }
                    final Integer integer = size;
                    // A 12-byte IV and a 16-byte tag are fixed, as the messages of the checks
                    // below name them; only the key size comes from the key itself.
                    final Integer value = 12;
                    final Integer value2 = 16;
                    // The variant is derived from key2.e by cb.n_2.a.
                    final cb.m_2.a_2 variant = cb.n_2.a(key2.e);
                    if (integer == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    if (value == null) {
                        throw new GeneralSecurityException("IV size is not set");
                    }
                    if (value2 == null) {
                        throw new GeneralSecurityException("Tag size is not set");
                    }
                    final cb.m_2 parameters = new cb.m_2(integer, value, value2, variant);
                    final cb.k_2.a_2 builder = new cb.k_2.a_2();
                    builder.a = parameters;
                    // The builder receives the parameters, the raw key bytes read from the proto
                    // and key2.f; builder.a() then assembles the key.
                    builder.b = new ge.b_2(6, pb.a_2.a(keyProto.F().D()));
                    builder.c = key2.f;
                    return builder.a();
                }
                catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
                    // The parse exception is replaced without being attached as a cause, so its
                    // message is lost.
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            default: {
                ib.s_2 key3 = (ib.s_2)key;
                final ib.m_2 serialization = cb.c0_2.a_5;
                // Follows the AES-GCM flow but has no size fields to check: after the version
                // check, only the key bytes are read, and cb.z_2.F assembles the result.
                if (!key3.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    final nb.k0_2 keyProto = nb.k0_2.I(key3.c, com.google.crypto.tink.shaded.protobuf.p_2.a());
                    if (keyProto.G() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final cb.b0_2.a_2 variant = cb.c0_2.a(key3.e);
                    return cb.z_2.F(variant, new ge.b_2(6, pb.a_2.a(keyProto.F().D())), key3.f);
                }
                catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
    }

    @Override
    public final void h(TabLayout.g_2 tab, int n) {
        switch (this.kind) {
            case 4: {
                int flag = OnboardingFragment.initialFlag;
                return;
            }
            default: {
                int flag = LibraryCardFragment.initialFlag;
                return;
            }
        }
    }
}
