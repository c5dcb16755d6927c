/*
 * Wraps browse_categories_list, whose root view is itself the RecyclerView exposed as
 * recyclerView. No variables are bound. The dirty flags go from -1 to 2 in the constructor and to
 * 0 after the first pass, which writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;

/**
 * A list of the search screen (browse_categories_list): the browse categories or the saved searches; the list is the root.
 */
public class BrowseCategoriesListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public BrowseCategoriesListBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is mapped, so the list is reached through the root rather than an id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    protected BrowseCategoriesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast needs the layout's root to be a RecyclerView, otherwise construction throws a
        // ClassCastException.
        recyclerView = (RecyclerView) root;
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static BrowseCategoriesListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BrowseCategoriesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browse_categories_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; 2 is the only bit set here.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
