/*
 * Binds item_checked_out and exposes its title and due-date text views as fields for other code to
 * fill; no variable is bound. The constructor calls invalidateAll, which sets the dirty flag and
 * schedules a rebind. executeBindings only takes and clears that flag, so a rebind leaves the
 * views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * item_checked_out: one checked-out item (title, due date).
 */
public class ItemCheckedOutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView title;
    public final TextView dueDate;

    /**
     * Starts at 0, so nothing is pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot of the bindings array that the constructor reads: title from slot
        // 1, dueDate from slot 2.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.dueDate, 2);
    }

    public ItemCheckedOutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCheckedOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.dueDate = (TextView) bindings[2];
        // Clears the root's plain tag. The binding is then stored under the data-binding id, where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemCheckedOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemCheckedOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_checked_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
