/*
 * Shows one section heading of a location's details. setItem stores a HeadingItem, sets bit 1 and
 * requests a rebind. The rebind pass then reads and clears the flag and writes the heading into
 * headingText, or null when there is no item.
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
 * item_location_detail_heading: a section heading of a location's detail (the item is a HeadingItem).
 */
public class ItemLocationDetailHeadingBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView headingText;

    public app.filters.LocationFilters.Filters.HeadingItem mItem;

    /**
     * Bit 1 marks the item as changed and is the only bit used.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headingText, 1);
    }

    public ItemLocationDetailHeadingBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, indices 0 and 1, cover the one mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemLocationDetailHeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headingText = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the item dirty so the first pass writes the heading, or clears it if no item has
        // been set.
        invalidateAll();
    }

    public static ItemLocationDetailHeadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component on DataBindingUtil.
        return (ItemLocationDetailHeadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_detail_heading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filters.LocationFilters.Filters.HeadingItem getItem() {
        return mItem;
    }

    public void setItem(app.filters.LocationFilters.Filters.HeadingItem item) {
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
            flags = dirtyFlags;
            // Clearing under the lock keeps a concurrent setItem from losing its bit.
            dirtyFlags = 0;
        }
        app.filters.LocationFilters.Filters.HeadingItem item = mItem;
        if ((flags & 1) != 0) {
            // With a null item the heading text is set to null, so a reused row shows no stale
            // heading.
            headingText.setText(item != null ? item.getHeading() : null);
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
        // variableId is ignored. Only a HeadingItem or null is taken, and null clears the item.
        if (variable != null && !(variable instanceof app.filters.LocationFilters.Filters.HeadingItem)) return false;
        setItem((app.filters.LocationFilters.Filters.HeadingItem) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
