/*
 * Binds the four page controls to one PaginationControls object. setPaginationControls stores it,
 * marks the binding dirty and requests a rebind, and executeBindings later copies its flags and
 * texts onto the views. The whole row is hidden when there is nothing to page, and each button is
 * hidden on its own when its page is missing. The results binding builds this class around its
 * included row through the public constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;

import app.search.PaginationControls;

/**
 * The page controls of a list (search_pagination_controls): first, back, the page title, forward.
 * A button shows only when paginationControls has its page; the title and its description are
 * bound from it too.
 */
public class SearchPaginationControlsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backToFirstPageButton, 1);
        sViewsWithIds.put(R.id.backToPreviousPageButton, 2);
        sViewsWithIds.put(R.id.pageTitle, 3);
        sViewsWithIds.put(R.id.moveToNextPageButton, 4);
    }

    public final ImageButton backToFirstPageButton;
    public final ImageButton backToPreviousPageButton;
    public final TextView pageTitle;
    public final ImageButton moveToNextPageButton;
    public PaginationControls mPaginationControls;
    private long mDirtyFlags = -1L;

    public SearchPaginationControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is unused here and the four mapped ids fill 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchPaginationControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backToFirstPageButton = (ImageButton) bindings[1];
        backToPreviousPageButton = (ImageButton) bindings[2];
        pageTitle = (TextView) bindings[3];
        moveToNextPageButton = (ImageButton) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public PaginationControls getPaginationControls() {
        return mPaginationControls;
    }

    public void setPaginationControls(PaginationControls paginationControls) {
        mPaginationControls = paginationControls;
        synchronized (this) {
            // Only marks the pass as pending; executeBindings rebinds every view whichever bit is
            // set.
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
        // Read once into a local so the checks and setters below all use the same object.
        PaginationControls controls = mPaginationControls;
        // Example: controls whose getHasControls returns false give GONE, so the row takes no
        // space; a null controls gives GONE too.
        getRoot().setVisibility(controls != null && controls.getHasControls() ? View.VISIBLE : View.GONE);
        // With no controls nothing below runs, so the title and buttons keep their last texts and
        // visibilities while the row is hidden.
        if (controls == null) {
            return;
        }
        pageTitle.setText(controls.getTitleText());
        pageTitle.setContentDescription(controls.getTitleContentDescription());
        // INVISIBLE rather than GONE keeps a missing button's space in the layout; if
        // getHasFirstPage and getHasPreviousPage both return false, only the forward button shows
        // beside the title.
        backToFirstPageButton.setVisibility(controls.getHasFirstPage() ? View.VISIBLE : View.INVISIBLE);
        backToFirstPageButton.setContentDescription(controls.getFirstPageContentDescription());
        backToPreviousPageButton.setVisibility(controls.getHasPreviousPage() ? View.VISIBLE : View.INVISIBLE);
        backToPreviousPageButton.setContentDescription(controls.getPreviousPageContentDescription());
        moveToNextPageButton.setVisibility(controls.getHasNextPage() ? View.VISIBLE : View.INVISIBLE);
        moveToNextPageButton.setContentDescription(controls.getNextPageContentDescription());
    }
}
