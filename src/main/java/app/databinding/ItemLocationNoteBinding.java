/*
 * Shows one note under a location's details. setItem stores a NoteItem, sets bit 1 and requests a
 * rebind. The later pass reads and clears the flag under the lock and writes the note text into
 * noteText, or null when no item is set.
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
 * item_location_note: a note under a location's details (the item is a NoteItem).
 */
public class ItemLocationNoteBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView noteText;

    public app.filters.LocationFilters.Filters.NoteItem mItem;

    /**
     * Only bit 1 is used, and it marks the item as changed.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noteText, 1);
    }

    public ItemLocationNoteBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, indices 0 and 1, cover the single mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemLocationNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.noteText = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty so the first pass writes the note, or clears it if no item is set yet.
        invalidateAll();
    }

    public static ItemLocationNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component on DataBindingUtil.
        return (ItemLocationNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_location_note, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public app.filters.LocationFilters.Filters.NoteItem getItem() {
        return mItem;
    }

    public void setItem(app.filters.LocationFilters.Filters.NoteItem item) {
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
            // The flag is cleared under the same lock setItem uses, so a concurrent change is not
            // dropped.
            dirtyFlags = 0;
        }
        app.filters.LocationFilters.Filters.NoteItem item = mItem;
        if ((flags & 1) != 0) {
            // A null item sets the text to null, clearing a reused row.
            noteText.setText(item != null ? item.getNote() : null);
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
        // The item is chosen by type, not by variableId. Another type returns false, and null
        // clears the item.
        if (variable != null && !(variable instanceof app.filters.LocationFilters.Filters.NoteItem)) return false;
        setItem((app.filters.LocationFilters.Filters.NoteItem) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
