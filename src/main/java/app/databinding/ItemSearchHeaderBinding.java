/*
 * Binds the search results header layout, which has no variables and keeps no views as fields.
 * Inflation goes through inflateInternal, which builds the binding through the constructors. The
 * constructor tags the root with the binding and calls invalidateAll, so a rebind is scheduled at
 * once. executeBindings only clears the dirty flags, since there is nothing to write.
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
 * The header of the search results (item_search_header). The mapper builds it; no view of it is read yet.
 */
public class ItemSearchHeaderBinding extends ViewDataBinding {
    /**
     * The id map is empty, so mapBindings looks up no views by id and the one-slot bindings array
     * is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x2 before any
     * rebind can run.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    protected ItemSearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSearchHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every variable id, so setting a variable through the generic setter is
        // always refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
