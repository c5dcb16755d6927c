/*
 * Holds the link row's container and title text for callers to fill through the public fields. It
 * declares no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * item_link_row: a link's title; the whole row is the click target.
 */
public class ItemLinkRowBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rowView;
    public final TextView titleText;


    /**
     * Only bit 1 is ever set, by invalidateAll, since there are no setters.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    public ItemLinkRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    protected ItemLinkRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A zero observed-field count means onFieldChange is never handed anything to watch.
        super(bindingComponent, root, 0);
        this.rowView = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        root.setTag(null);
        // Stores this binding under the library's dataBinding key so it can be found from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemLinkRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemLinkRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_link_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // With nothing to copy, the pass only clears the flag, so hasPendingBindings reports
            // false afterwards.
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
        // With no variables declared, every value is refused with false, null included.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
