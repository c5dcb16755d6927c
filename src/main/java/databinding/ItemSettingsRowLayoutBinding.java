/*
 * Binds one settings row's title view to a SettingsAdapter row item. The constructor maps
 * title_text into titleText through sViewsWithIds and marks the binding dirty. setItem stores the
 * item and invalidates, and on the next pass executeBindings copies the item's title and content
 * description into the view. Until an item is set, a pass changes nothing.
 */
package databinding;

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
 * item_settings_row_layout: one settings row (its title; the whole row is the click target).
 */
public class ItemSettingsRowLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView titleText;


    /**
     * Only bit 1 is used. It is set by invalidateAll, cleared by executeBindings, and guarded by
     * the object's lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
    }

    public ItemSettingsRowLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the array's length: slot 0 plus the title view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * Protected so that a subclass can pass its own mapped array.
     */
    protected ItemSettingsRowLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSettingsRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSettingsRowLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_row_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public settings.SettingsAdapter.SettingsItem.RowItems mItem;

    public void setItem(settings.SettingsAdapter.SettingsItem.RowItems item) {
        this.mItem = item;
        // Goes through invalidateAll, so each new item re-sets the flag and schedules a rebind
        // even when the same item is passed again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        settings.SettingsAdapter.SettingsItem.RowItems item = mItem;
        // With no item the text view keeps whatever it showed before.
        if (item != null) {
            titleText.setText(item.getTitle());
            // The content description is what accessibility services announce, in place of the
            // visible title.
            titleText.setContentDescription(item.getContentDescription());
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
        // The item can't be given by variable id and comes in only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
