/*
 * Binds one suggestion row and shows the suggestion's query in the title view. setSuggestion
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead.
 * executeBindings clears the flags and writes the title on every pass, whichever bit was set.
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
import com.selsanex.core.datamodels.Suggestion;
import com.selsanex.sandiego.R;

/**
 * A suggestion while typing (item_suggestion_row).
 */
public class ItemSuggestionRowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title maps to slot 1 of the 2-slot array that mapBindings returns.
        sViewsWithIds.put(R.id.title, 1);
    }

    public final TextView title;
    public Suggestion mSuggestion;
    private long mDirtyFlags = -1L;

    public ItemSuggestionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    protected ItemSuggestionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSuggestionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSuggestionRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_suggestion_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public Suggestion getSuggestion() {
        return mSuggestion;
    }

    public void setSuggestion(Suggestion suggestion) {
        mSuggestion = suggestion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them in. Because executeBindings does not
            // check the bits, 0x2 and 0x1 lead to the same write.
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
        // Returns false for every id, so the suggestion can be set only through setSuggestion.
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
        Suggestion suggestion = mSuggestion;
        // A null suggestion writes null, which empties the title. Example: a query "pizza" is
        // shown as is, and after setSuggestion(null) and a rebind the title is blank.
        title.setText(suggestion != null ? suggestion.getQuery() : null);
    }
}
