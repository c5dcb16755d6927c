/*
 * Binds an applied filter capsule. labelText shows the FilterCapsule's label, while removeButton
 * is exposed as a field and not touched here. setItem and setVariable store the item, set bit 1
 * and schedule a rebind. executeBindings takes and clears the flags under the lock and rewrites
 * the label only when bit 1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * item_filter_capsule: an applied filter as a capsule: its label and its remove button (the item is a FilterCapsule).
 */
public class ItemFilterCapsuleBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView labelText;
    public final ImageButton removeButton;

    public app.filterchips.FilterCapsule mItem;

    /**
     * Starts at 0. The constructor's invalidateAll sets bit 1 so that the first rebind writes the
     * label.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the array sized 3 are read into labelText and removeButton.
        sViewsWithIds.put(R.id.labelText, 1);
        sViewsWithIds.put(R.id.removeButton, 2);
    }

    public ItemFilterCapsuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemFilterCapsuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.labelText = (TextView) bindings[1];
        this.removeButton = (ImageButton) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemFilterCapsuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemFilterCapsuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_capsule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filterchips.FilterCapsule getItem() {
        return mItem;
    }

    public void setItem(app.filterchips.FilterCapsule item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setItem that arrives
            // during the rebind sets bit 1 again and schedules another rebind, so it is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        app.filterchips.FilterCapsule item = mItem;
        if ((flags & 1) != 0) {
            // A null item clears the label instead of leaving the old text.
            labelText.setText(item != null ? item.getLabel() : null);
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
        // Null passes the type check and is stored, so it clears the label on the next rebind; any
        // other type returns false.
        if (variable != null && !(variable instanceof app.filterchips.FilterCapsule)) return false;
        setItem((app.filterchips.FilterCapsule) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
