/*
 * Binds a layout with a bottom navigation view and a navigation host container and no data
 * variables, so its binding cycle only tracks a dirty flag. The constructors let mapBindings
 * collect three views into an array, pass the navigation view to the superclass, and register this
 * object as the root view's binding before asking for a first pass. executeBindings only clears
 * the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding extends AbstractBottomNavBinding {

    /**
     * Maps the ids of the two untagged views to their slots in the array mapBindings fills; slot 0
     * holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    public BottomNavBinding(DataBindingComponent bindingComponent, View componentRoot) {
        // The slot count of 3 covers the root at index 0 plus the two entries of sViewsWithIds.
        this(bindingComponent, componentRoot,
                ViewDataBinding.mapBindings(bindingComponent, componentRoot, 3, null, sViewsWithIds));
    }

    private BottomNavBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        super(bindingComponent, componentRoot, (BottomNavigationView) bindings[1]);
        // -1 marks every bit pending until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the library's dataBinding tag lets it be looked up again from
        // the root view.
        componentRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dependencyValue, int dependencyId) {
        // Nothing is observed, so this always reports that no rebind is needed.
        return false;
    }
}
