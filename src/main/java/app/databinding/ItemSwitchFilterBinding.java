/*
 * Binds a filter row from a SwitchFilter: a title, an optional subtitle and a switch whose checked
 * and enabled states come from the filter. setFilter stores the filter, sets bit 0x1 and requests
 * a rebind. executeBindings clears the flags and, when a filter is present, writes all five view
 * properties together, whichever bit changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.sectionlist.SwitchFilter;
import com.selsanex.sandiego.R;

/**
 * A filter option with a switch (item_filter_switch): its title, the preferred label and the switch.
 * ItemFilterSwitchBinding is the name the mapper builds.
 */
public class ItemSwitchFilterBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three ids take slots 1 to 3 of the 4-slot array, and the constructor's casts follow that
        // order.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.switchView, 3);
    }

    public final TextView title;
    public final TextView subtitle;
    public final CompoundButton switchView;
    public SwitchFilter mFilter;
    private long mDirtyFlags = -1L;

    public ItemSwitchFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected ItemSwitchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        subtitle = (TextView) bindings[2];
        switchView = (CompoundButton) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSwitchFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_filter_switch, whose name does not match this class name.
        return (ItemSwitchFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SwitchFilter getFilter() {
        return mFilter;
    }

    public void setFilter(SwitchFilter filter) {
        mFilter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SwitchFilter filter = mFilter;
        // With no filter the method returns right after clearing the flags, so the views keep what
        // they last showed.
        if (filter == null) {
            return;
        }
        title.setText(filter.getTitle());
        subtitle.setText(filter.getSubtitle());
        // A null subtitle is hidden with GONE so it takes no space; an empty string counts as
        // present and stays VISIBLE.
        subtitle.setVisibility(filter.getSubtitle() != null ? View.VISIBLE : View.GONE);
        // setChecked notifies any OnCheckedChangeListener set on switchView, so such a listener
        // also sees bound values, not only user taps.
        switchView.setChecked(filter.isOn());
        switchView.setEnabled(filter.isEnabled());
    }
}
