/*
 * Shows one contact line of a location. setItem stores a ContactItem, sets bit 1 and requests a
 * rebind. executeBindings then writes the item's contact text and content description into
 * contactText. A null item clears both.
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
 * item_location_contact: a contact row of a location's detail (phone, e-mail, web) (the item is a ContactItem).
 */
public class ItemLocationContactBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView contactText;

    public app.filters.LocationFilters.Filters.ContactItem mItem;

    /**
     * Only bit 1 is used, and it marks the item as changed.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactText, 1);
    }

    public ItemLocationContactBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, indices 0 and 1, cover the single mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemLocationContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contactText = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemLocationContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component currently set on DataBindingUtil.
        return (ItemLocationContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filters.LocationFilters.Filters.ContactItem getItem() {
        return mItem;
    }

    public void setItem(app.filters.LocationFilters.Filters.ContactItem item) {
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
        // Reading the field once into a local gives both view updates the same item during this
        // pass.
        app.filters.LocationFilters.Filters.ContactItem item = mItem;
        if ((flags & 1) != 0) {
            // A null item writes null text and a null description, so a reused row is cleared
            // rather than keeping its old contact.
            contactText.setText(item != null ? item.getContact() : null);
            contactText.setContentDescription(item != null ? item.getContentDescription() : null);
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
        // Any object that is not a ContactItem is refused with false, whatever variableId says.
        // Null passes the check and clears the item.
        if (variable != null && !(variable instanceof app.filters.LocationFilters.Filters.ContactItem)) return false;
        setItem((app.filters.LocationFilters.Filters.ContactItem) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
