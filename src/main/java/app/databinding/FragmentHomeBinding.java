/*
 * Binds the home screen: four borrowing tiles, each with a count and a label, the sections list,
 * the swipe-to-refresh spinner, and a nested header binding that shares the same view model and
 * lifecycle owner. Labels are plain values, redrawn only when dirty bit 1 is set by setViewModel
 * or invalidateAll. The four count LiveData and the loading LiveData are registered as observed
 * fields 0 to 4. A change in any of them calls onFieldChange, which sets bit 2 and causes a rebind
 * of the counts and the spinner without the labels. Invalidation and pending checks also reach the
 * header binding.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;

/**
 * fragment_home: the header (its own binding, given the same view model), the borrowing tiles with
 * the view model's counts and labels, the sections list, and the refresh spinner while the view
 * model loads.
 */
public final class FragmentHomeBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Built directly on the included header view, not taken from the bindings array. It keeps its
     * own flags and rebinds on its own.
     */
    public final HomeActionBarBinding headerBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final FlexboxLayout flexBoxLayout;
    public final RecyclerView homeRecyclerView;
    /** The tiles' count and label texts: overdue, due soon, ready, fees owed. */
    public final TextView[] countTexts;
    /**
     * Same order as countTexts, so index i in both arrays belongs to one tile.
     */
    public final TextView[] labelTexts;

    public HomeViewModel mViewModel;

    /**
     * Bit 1 means the view model changed or everything was invalidated. Bit 2 means an observed
     * LiveData changed.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.flexBoxLayout, 2);
        sViewsWithIds.put(R.id.homeRecyclerView, 3);
        sViewsWithIds.put(R.id.overdueCountText, 4);
        sViewsWithIds.put(R.id.dueSoonCountText, 5);
        sViewsWithIds.put(R.id.readyCountText, 6);
        sViewsWithIds.put(R.id.feeOwedCountText, 7);
        sViewsWithIds.put(R.id.overdueLabelText, 8);
        sViewsWithIds.put(R.id.dueSoonLabelText, 9);
        sViewsWithIds.put(R.id.readyLabelText, 10);
        sViewsWithIds.put(R.id.feeOwedLabelText, 11);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the table fills slots 1 to 11, and slot 0 is not read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of observed fields. It matches ids 0 to 4
        // used with updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 5);
        this.headerBinding = new HomeActionBarBinding(bindingComponent, root.findViewById(R.id.headerBinding));
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.flexBoxLayout = (FlexboxLayout) bindings[2];
        this.homeRecyclerView = (RecyclerView) bindings[3];
        // Array order is overdue, due soon, ready, fees owed, matching table slots 4 to 7 here and
        // 8 to 11 in the next line.
        this.countTexts = new TextView[] {(TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]};
        this.labelTexts = new TextView[] {(TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]};
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        // The header gets the same view model in the same call, so the two bindings never hold
        // different view models.
        headerBinding.setViewModel(viewModel);
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forward the header would keep its own owner, separate from this binding's.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeViewModel vm = mViewModel;
        // Nothing is dirty, so the view model is not read and no registration changes.
        if (flags == 0) {
            return;
        }
        // Only bit 1 refreshes the labels. A pass caused by a LiveData change, where flags is 2,
        // skips them. With no view model the labels are cleared to null.
        if ((flags & 1) != 0) {
            labelTexts[0].setText(vm != null ? vm.getOverdueTitle() : null);
            labelTexts[1].setText(vm != null ? vm.getDueSoonTitle() : null);
            labelTexts[2].setText(vm != null ? vm.getReadyTitle() : null);
            labelTexts[3].setText(vm != null ? vm.getFeeOwedTitle() : null);
        }
        // The counts are handled on every non-empty pass, whichever bit was set, so that the
        // registrations always follow the current view model.
        java.util.List<LiveData<String>> counts = java.util.Arrays.asList(
            vm != null ? vm.getOverdueCount() : null, vm != null ? vm.getDueSoonCount() : null,
            vm != null ? vm.getReadyCount() : null, vm != null ? vm.getFeeOwedCount() : null);
        for (int i = 0; i < 4; i++) {
            LiveData<String> count = counts.get(i);
            // Index i is the observed field id. Passing null drops the observer for that slot, so
            // replacing the view model moves observation to the new LiveData.
            updateLiveDataRegistration(i, count);
            // For example, if the overdue count LiveData holds "3", countTexts[0] shows 3. A null
            // LiveData or a null value clears the text.
            countTexts[i].setText(count != null ? count.getValue() : null);
        }
        LiveData<Boolean> loading = vm != null ? vm.isLoadingLiveData() : null;
        updateLiveDataRegistration(4, loading);
        // The spinner shows only when the loading value is exactly true. A null LiveData, a null
        // value or false all hide it.
        swipeRefresh.setRefreshing(loading != null && Boolean.TRUE.equals(loading.getValue()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. If they are clear, pending work in the header still counts
        // as pending.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The header is invalidated too, so a full refresh redraws both bindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof HomeViewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change on any registered field sets bit 2, without checking which field or
            // property changed. Returning true asks the library to schedule a rebind, which then
            // redraws the counts and the spinner.
            dirtyFlags |= 2;
        }
        return true;
    }
}
