/*
 * Ties the item_result_layout root to this binding without reading any child view or variable. The
 * empty sViewsWithIds leaves mapBindings with a one-slot array holding the root. A single dirty
 * word, locked on this, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * A search result row (item_result_layout). The mapper builds it; no view of it is read yet.
 */
public class ItemResultLayoutBinding extends ViewDataBinding {
    /**
     * No ids are registered, so no child view fields are created.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * -1 is replaced by 2 when the constructor calls invalidateAll, before any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ItemResultLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    protected ItemResultLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Tagging the root with this binding lets the library look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemResultLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_result_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is tested only for being nonzero; no code reads its bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id or value, as there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the lock keeps this clear consistent with a concurrent invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
