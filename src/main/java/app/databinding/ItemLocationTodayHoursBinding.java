/*
 * Binds one TodayHours item to the single TextView of the item_location_today_hours layout.
 * Construction maps the root's views into an array through sViewsWithIds, tags the root with this
 * binding and marks everything dirty. setItem or setVariable stores the item, sets bit 1 of
 * dirtyFlags and calls requestRebind, after which the data binding library runs executeBindings.
 * That pass takes and clears the flags under the lock, then writes the item's hours. dirtyFlags is
 * shared by the setters and executeBindings, so each access to it is synchronized on this.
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
 * item_location_today_hours: a location's opening hours today (the item is a TodayHours).
 */
public class ItemLocationTodayHoursBinding extends ViewDataBinding {

    /**
     * Maps the todayHoursText id to slot 1 of the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView todayHoursText;

    /**
     * Read by executeBindings outside the lock; null shows no text.
     */
    public app.filters.LocationFilters.Filters.TodayHours mItem;

    /**
     * Bit 1 means the item changed and the text must be written again; 0 means no pass is pending.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayHoursText, 1);
    }

    public ItemLocationTodayHoursBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 2 covers the root at index 0 and todayHoursText at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemLocationTodayHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.todayHoursText = (TextView) bindings[1];
        // Clears the root's layout tag, then stores this binding under the dataBinding id so it
        // can be looked up from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bit so the first pass fills the text even before any item is set.
        invalidateAll();
    }

    public static ItemLocationTodayHoursBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemLocationTodayHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_today_hours, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filters.LocationFilters.Filters.TodayHours getItem() {
        return mItem;
    }

    public void setItem(app.filters.LocationFilters.Filters.TodayHours item) {
        this.mItem = item;
        synchronized (this) {
            // ORs in bit 1 instead of assigning, so bits already pending are kept.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setItem that arrives during a pass
            // sets the bit again and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        app.filters.LocationFilters.Filters.TodayHours item = mItem;
        if ((flags & 1) != 0) {
            // A null item sets the text to null, which empties the TextView.
            todayHoursText.setText(item != null ? item.getHours() : null);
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
        // Null passes this check and clears the item, and other types return false. variableId is
        // not checked.
        if (variable != null && !(variable instanceof app.filters.LocationFilters.Filters.TodayHours)) return false;
        setItem((app.filters.LocationFilters.Filters.TodayHours) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change returns false and does not
        // trigger a rebind.
        return false;
    }
}
