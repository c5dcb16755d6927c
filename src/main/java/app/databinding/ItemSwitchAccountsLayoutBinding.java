/*
 * Binds the row that opens the card switcher and exposes its title_text view; no variables are
 * bound. The constructor takes the view from the mapBindings array, tags the root with the binding
 * and calls invalidateAll. executeBindings only clears the dirty flags, so it sets no text on
 * titleText.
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
 * item_switch_accounts_layout: the row that opens the card switcher.
 */
public class ItemSwitchAccountsLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView titleText;


    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // title_text maps to slot 1, and the 2-slot mapBindings call keeps that index in range.
        sViewsWithIds.put(R.id.title_text, 1);
    }

    public ItemSwitchAccountsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    protected ItemSwitchAccountsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is filled from the id map; if no view with title_text is found, the slot stays
        // null, and so does titleText.
        this.titleText = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSwitchAccountsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSwitchAccountsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_accounts_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are read and zeroed under the lock. Nothing is written, so after this pass
            // hasPendingBindings reports false until invalidateAll runs again.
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
