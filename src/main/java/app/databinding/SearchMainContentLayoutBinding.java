/*
 * Binds the search results layout once, at construction. mapBindings walks the view tree and fills
 * an array of nine slots, the constructor casts each slot to its view field, and the pagination
 * row is wrapped in its own SearchPaginationControlsBinding. There are no variables or observed
 * fields, so the dirty flags only track the first pass, which executeBindings clears without
 * touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;

/**
 * The results (search_main_content_layout): count, filter and save-search buttons, the empty text,
 * the result list and the page controls; the scroll view is the root.
 */
public class SearchMainContentLayoutBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed, and the root is
     * taken from the constructor's root argument instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.resultsContainer, 1);
        sViewsWithIds.put(R.id.countLabel, 2);
        sViewsWithIds.put(R.id.filterButton, 3);
        sViewsWithIds.put(R.id.saveSearchButton, 4);
        sViewsWithIds.put(R.id.emptyText, 5);
        sViewsWithIds.put(R.id.resultsView, 6);
        sViewsWithIds.put(R.id.searchResultsRecyclerView, 7);
        sViewsWithIds.put(R.id.paginationLayout, 8);
    }

    public final LinearLayout resultsContainer;
    public final TextView countLabel;
    public final Button filterButton;
    public final MaterialButton saveSearchButton;
    public final TextView emptyText;
    public final FrameLayout resultsView;
    public final RecyclerView searchResultsRecyclerView;
    public final SearchPaginationControlsBinding paginationLayout;
    public final NestedScrollView scrollView;
    private long mDirtyFlags = -1L;

    public SearchMainContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8; a view absent from the layout leaves its slot, and so
        // its field, null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    protected SearchMainContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        resultsContainer = (LinearLayout) bindings[1];
        countLabel = (TextView) bindings[2];
        filterButton = (Button) bindings[3];
        saveSearchButton = (MaterialButton) bindings[4];
        emptyText = (TextView) bindings[5];
        resultsView = (FrameLayout) bindings[6];
        searchResultsRecyclerView = (RecyclerView) bindings[7];
        // The included row gets a fresh binding that maps its own four views, tags the row and
        // requests its own rebind, so the page buttons change through
        // paginationLayout.setPaginationControls.
        paginationLayout = new SearchPaginationControlsBinding(bindingComponent, (View) bindings[8]);
        // The root must be a NestedScrollView, or this cast throws ClassCastException.
        scrollView = (NestedScrollView) root;
        // Tagging the root lets the library find this binding again from the view, as
        // DataBindingUtil.getBinding does.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static SearchMainContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SearchMainContentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_main_content_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; executeBindings reads no individual bit.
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

    }
}
