package app.hilt.context;

import android.content.Context;

import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

/**
 * The Fragment.getContext() flag of the Hilt fragment bases (Hilt's FragmentGetContextFix, which
 * hilt-android 2.38.1 does not ship). The flag is a set of at most one Boolean that the application
 * component hands out; DaggerAppComponent's set is empty.
 */
public final class ContextChecks {

    /**
     * Implemented by the application component.
     */
    public interface FlagSetEntryPoint {
        Set<Boolean> emptyBooleanSet();
    }

    private ContextChecks() {
    }

    /**
     * True only when the component binds true: a base then keeps returning its context wrapper after
     * the fragment has lost its host context. With the empty set this is false, and getContext()
     * returns null after removal, as a plain fragment's does.
     */
    public static boolean hasContext(Context context) {
        Set<Boolean> flags = EntryPointAccessors.fromApplication(context, FlagSetEntryPoint.class).emptyBooleanSet();
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return !flags.isEmpty() && flags.iterator().next();
    }
}
