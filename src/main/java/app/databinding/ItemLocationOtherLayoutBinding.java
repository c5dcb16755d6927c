/*
 * Shows another location of the library as a name and a short address. setItem stores an
 * OtherLocation, sets bit 1 and requests a rebind. executeBindings reads the location through the
 * item and writes its name as both text and content description, plus its short address.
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
 * item_location_other_layout: another location of the library: its name and address (the item is a OtherLocation).
 */
public class ItemLocationOtherLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView nameText;
    public final TextView addressText;

    public app.filters.LocationFilters.Filters.OtherLocation mItem;

    /**
     * Bit 1 marks the item as changed and is the only bit in use.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.addressText, 2);
    }

    public ItemLocationOtherLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLocationOtherLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.addressText = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty so the first pass fills or clears both views.
        invalidateAll();
    }

    public static ItemLocationOtherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component on DataBindingUtil.
        return (ItemLocationOtherLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_other_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filters.LocationFilters.Filters.OtherLocation getItem() {
        return mItem;
    }

    public void setItem(app.filters.LocationFilters.Filters.OtherLocation item) {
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
        // Read into a local once so every view update uses the same item.
        app.filters.LocationFilters.Filters.OtherLocation item = mItem;
        if ((flags & 1) != 0) {
            // For a non-null item, getLocation is called without a null check, so a location must
            // be present.
            nameText.setText(item != null ? item.getLocation().getName() : null);
            // The name serves as the accessibility description as well as the visible text.
            nameText.setContentDescription(item != null ? item.getLocation().getName() : null);
            // A missing address yields null text rather than a call on a null address. With an
            // address, shortLocationAddress supplies the displayed form.
            addressText.setText(item != null && item.getLocation().getAddress() != null ? item.getLocation().getAddress().shortLocationAddress() : null);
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
        // variableId is ignored. Only an OtherLocation or null is taken, and null blanks both
        // views.
        if (variable != null && !(variable instanceof app.filters.LocationFilters.Filters.OtherLocation)) return false;
        setItem((app.filters.LocationFilters.Filters.OtherLocation) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
