/*
 * Shows a SearchItem entry of the saved searches list: the saved search's name and the entry's
 * content description go on the title TextView, and actionsButton is exposed for callers. setItem
 * stores the item, raises the dirty boolean and calls invalidateAll, which here just requests a
 * rebind. executeBindings clears the flag and writes the title when an item is present. The
 * boolean is read and written without a lock.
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
 * A saved search in a list (item_saved_search_layout): its name, and its actions button.
 */
public class ItemSavedSearchLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title maps to slot 1 and actionsButton to slot 2.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.actionsButton, 2);
    }

    public final TextView title;
    public final ImageButton actionsButton;

    public ItemSavedSearchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSavedSearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        actionsButton = (ImageButton) bindings[2];
        // No rebind is requested here, so the views keep their inflated content until setItem
        // runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static ItemSavedSearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSavedSearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_search_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.savedsearch.SavedSearchAdapter.Entries.SearchItem mItem;

    /**
     * Set by setItem and cleared by executeBindings; invalidateAll leaves it unchanged.
     * hasPendingBindings returns it.
     */
    private boolean dirty;

    public void setItem(app.savedsearch.SavedSearchAdapter.Entries.SearchItem item) {
        this.mItem = item;
        dirty = true;
        // Goes through invalidateAll, which in this class just schedules the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The item cannot be set through setVariable; callers use setItem instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        app.savedsearch.SavedSearchAdapter.Entries.SearchItem item = mItem;
        // A null item leaves the title's text and description as they were, so an earlier item's
        // name stays shown.
        if (item != null) {
            // getSavedSearch() must return non-null here, or this line throws
            // NullPointerException.
            title.setText(item.getSavedSearch().getName());
            title.setContentDescription(item.getContentDescription());
        }
    }
}
