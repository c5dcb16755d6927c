/*
 * Binds the all-saved-searches screen and drives its included pagination controls from the view
 * model's paginationState LiveData. The outer binding owns the child
 * SearchPaginationControlsBinding. Invalidating the outer binding invalidates the child, and
 * hasPendingBindings reports pending work in either one. Each outer pass hands the child the
 * current PaginationControls and runs the child's bindings at once. Dirty bits are kept, but
 * executeBindings does not test them, so every pass re-registers the LiveData and pushes its
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;

import app.search.PaginationControls;
import views.LoadingSpinner;

/**
 * All saved searches (fragment_saved_search_view_all): toolbar, spinner, list and the page
 * controls, which follow the view model's paginationState.
 */
public class FragmentSavedSearchViewAllBinding extends ViewDataBinding {
    /**
     * toolbar, spinner, list and the root of the included controls take slots 1 to 4 of the 5-slot
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loadingSpinner, 2);
        sViewsWithIds.put(R.id.savedSearchList, 3);
        sViewsWithIds.put(R.id.navigationPageContainer, 4);
    }

    public final Toolbar toolbar;
    public final LoadingSpinner loadingSpinner;
    public final RecyclerView savedSearchList;
    /**
     * Wraps the included layout's root view in its own binding, which the constructor builds from
     * slot 4.
     */
    public final SearchPaginationControlsBinding navigationPageContainer;
    public SavedSearchViewModel mViewmodel;
    /**
     * 0x1 means the pagination value changed, 0x2 the view model was replaced, and 0x4 a full
     * invalidate; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentSavedSearchViewAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSavedSearchViewAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the paginationState LiveData.
        super(bindingComponent, root, 1);
        toolbar = (Toolbar) bindings[1];
        loadingSpinner = (LoadingSpinner) bindings[2];
        savedSearchList = (RecyclerView) bindings[3];
        navigationPageContainer = new SearchPaginationControlsBinding(bindingComponent, (View) bindings[4]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentSavedSearchViewAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSavedSearchViewAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved_search_view_all, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SavedSearchViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setViewmodel(SavedSearchViewModel viewmodel) {
        mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the first outer pass finds the child's bindings due as
        // well.
        navigationPageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, since the child guards its own flags.
        return navigationPageContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's paginationState.
        synchronized (this) {
            // Any field id raises 0x1; with a single observed field nothing else is possible.
            // Returning true asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SavedSearchViewModel viewmodel = mViewmodel;
        LiveData<PaginationControls> state = viewmodel != null ? viewmodel.getPaginationState() : null;
        // Re-registered each pass so that the observed LiveData follows the current model, and
        // null drops the old observation. The LiveData is observed only while the binding has a
        // lifecycle owner.
        updateLiveDataRegistration(0, state);
        // A null model, or a LiveData with no value yet, hands the child null.
        navigationPageContainer.setPaginationControls(state != null ? state.getValue() : null);
        // Runs the child's pending bindings now instead of waiting for the child's own scheduled
        // pass, so the controls update within this pass.
        executeBindingsOn(navigationPageContainer);
    }
}
