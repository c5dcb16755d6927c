/*
 * Binds a Header entry to the saved searches header: the title TextView and the view-all Button
 * take their text and content descriptions from the Header. setItem, or setVariable with a Header
 * or null, stores the item, sets bit 1 of dirtyFlags and requests a rebind. executeBindings then
 * swaps the flags out under the lock and, when bit 1 was set, writes all four values. The flags
 * word is shared by these methods and guarded by this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * item_saved_search_header_layout: the saved searches' header: its title and the view-all button (the item is a Header).
 */
public class ItemSavedSearchHeaderLayoutBinding extends ViewDataBinding {

    /**
     * titleText fills slot 1 and viewAllButton slot 2, with the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView titleText;
    public final Button viewAllButton;

    /**
     * Read by executeBindings outside the lock; may be null.
     */
    public app.savedsearch.SavedSearchAdapter.Entries.Header mItem;

    /**
     * Bit 1 marks the Header as changed; invalidateAll and setItem both set it.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.viewAllButton, 2);
    }

    public ItemSavedSearchHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSavedSearchHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.viewAllButton = (Button) bindings[2];
        // The root's own tag is cleared before the root is tagged with this binding under the
        // dataBinding id.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 1 so the first pass writes the views even with no Header set, which leaves them
        // empty.
        invalidateAll();
    }

    public static ItemSavedSearchHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSavedSearchHeaderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_search_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.savedsearch.SavedSearchAdapter.Entries.Header getItem() {
        return mItem;
    }

    public void setItem(app.savedsearch.SavedSearchAdapter.Entries.Header item) {
        this.mItem = item;
        synchronized (this) {
            // The OR keeps any other pending bits; with only bit 1 in use, the result is 1.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing together means a setItem that races with this pass sets the bit
            // again and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        app.savedsearch.SavedSearchAdapter.Entries.Header item = mItem;
        // Example: setItem(h) leaves dirtyFlags at 1, so this branch runs and all four setters use
        // h; a pass with flags at 0 writes nothing.
        if ((flags & 1) != 0) {
            // With a null item, each text and description is set to null, which clears values left
            // by an earlier item.
            titleText.setText(item != null ? item.getTitle() : null);
            titleText.setContentDescription(item != null ? item.getTitleContentDescription() : null);
            viewAllButton.setText(item != null ? item.getViewAllText() : null);
            viewAllButton.setContentDescription(item != null ? item.getViewAllContentDescription() : null);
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
        // Accepts null or a Header for any variableId and returns false for other types.
        if (variable != null && !(variable instanceof app.savedsearch.SavedSearchAdapter.Entries.Header)) return false;
        setItem((app.savedsearch.SavedSearchAdapter.Entries.Header) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Header is a plain field and is not observed, so later changes to it need another
        // setItem or invalidateAll.
        return false;
    }
}
