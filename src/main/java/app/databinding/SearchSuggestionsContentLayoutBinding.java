/*
 * Wraps the suggestions list layout, whose root view is the RecyclerView itself, so the binding
 * keeps that one reference. It has no variables and no mapped ids, and its dirty flags serve only
 * the first pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;

/**
 * The suggestions while typing (search_suggestions_content_layout): the list is the root.
 */
public class SearchSuggestionsContentLayoutBinding extends ViewDataBinding {
    /**
     * Empty: no child view is mapped to a slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public SearchSuggestionsContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot for the root; with no ids to look for, the array holds nothing the constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    protected SearchSuggestionsContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root must be a RecyclerView, or this cast throws ClassCastException.
        recyclerView = (RecyclerView) root;
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static SearchSuggestionsContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SearchSuggestionsContentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_suggestions_content_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Returns false for every id, since there is no variable to set.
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

    }
}
