/*
 * Shows one line of a location's weekly hours. setItem stores an HoursItem, sets bit 1 and
 * requests a rebind. executeBindings splits the item's hours pair across the two text views, the
 * first part to dayText and the second to hoursText.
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
 * item_location_hours: one line of a location's weekly hours: the day and its hours (the item is a HoursItem).
 */
public class ItemLocationHoursBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView dayText;
    public final TextView hoursText;

    public app.filters.LocationFilters.Filters.HoursItem mItem;

    /**
     * Bit 1 marks the item as changed and is the only bit in use.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayText, 1);
        sViewsWithIds.put(R.id.hoursText, 2);
    }

    public ItemLocationHoursBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLocationHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayText = (TextView) bindings[1];
        this.hoursText = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag so the first pass fills or clears both views.
        invalidateAll();
    }

    public static ItemLocationHoursBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component on DataBindingUtil.
        return (ItemLocationHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_hours, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filters.LocationFilters.Filters.HoursItem getItem() {
        return mItem;
    }

    public void setItem(app.filters.LocationFilters.Filters.HoursItem item) {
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
            dirtyFlags = 0;
        }
        // Read into a local once so both views use the same item during this pass.
        app.filters.LocationFilters.Filters.HoursItem item = mItem;
        if ((flags & 1) != 0) {
            // getHours is called once for each view. A null item writes null to both views,
            // leaving the row blank instead of holding an earlier day's hours.
            dayText.setText(item != null ? item.getHours().getFirst() : null);
            hoursText.setText(item != null ? item.getHours().getSecond() : null);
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
        // variableId is not checked. A non-HoursItem value returns false, and null clears the
        // item.
        if (variable != null && !(variable instanceof app.filters.LocationFilters.Filters.HoursItem)) return false;
        setItem((app.filters.LocationFilters.Filters.HoursItem) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
