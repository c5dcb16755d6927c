/*
 * Holds the checked-out-items screen's toolbar, summary text and list, and fills the toolbar title
 * and the summary from a DisplayCheckedOutItemsViewModel. The views are found through the id table
 * in the private constructor. setViewModel or setVariable stores the view model, sets dirty bit 1
 * and asks for a rebind. executeBindings then takes and clears the flags under the object lock,
 * and copies the texts in only when bit 1 was set and a view model is present. The list view is
 * exposed to callers but gets nothing here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel;

/**
 * fragment_display_checked_out_items: the items checked out in this checkout (summary and list).
 */
public class FragmentDisplayCheckedOutItemsBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. The slot numbers must match
     * the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView summary;
    public final RecyclerView recyclerView;

    public DisplayCheckedOutItemsViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentDisplayCheckedOutItemsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots. The table fills slots 1 to 3, and slot 0 is not read by this
        // class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDisplayCheckedOutItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.summary = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        root.setTag(null);
        // The tag lets the library find this binding from the root view. invalidateAll then sets
        // bit 1. If that first pass runs before a view model is set, it clears the flag and
        // changes nothing, and setViewModel sets the flag again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentDisplayCheckedOutItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDisplayCheckedOutItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_display_checked_out_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public DisplayCheckedOutItemsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(DisplayCheckedOutItemsViewModel viewModel) {
        this.mViewModel = viewModel;
        // The lock is needed because executeBindings reads and clears the same field under the
        // same lock.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing happen in one locked step, so a flag raised while binding runs is
        // kept for the next pass and not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DisplayCheckedOutItemsViewModel vm = mViewModel;
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setTitle(vm.getListSubtitleText());
            // Only the current value of the summary LiveData is read. Nothing here observes it, so
            // a later change shows only after another rebind.
            summary.setText(vm.getItemSummaryText().getValue());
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
        // Any DisplayCheckedOutItemsViewModel is taken, whatever variableId is. Any other object
        // is refused with false.
        if (variable instanceof DisplayCheckedOutItemsViewModel) {
            setViewModel((DisplayCheckedOutItemsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
