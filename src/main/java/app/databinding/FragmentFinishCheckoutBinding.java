/*
 * Binds the checkout completion screen's heading, item count and two buttons to a
 * FinishCheckoutViewModel. The private constructor finds the four views through the id table and
 * marks the binding dirty. setViewModel or setVariable stores the view model, sets dirty bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, and sets the four
 * texts when bit 1 was set and a view model is present. Button clicks are not wired here.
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
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel;

/**
 * fragment_finish_checkout: the end of a checkout (heading, item count, view items, done).
 */
public class FragmentFinishCheckoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView heading;
    public final TextView itemCount;
    public final MaterialButton viewItemsButton;
    public final MaterialButton doneButton;

    public FinishCheckoutViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.itemCount, 2);
        sViewsWithIds.put(R.id.viewItemsButton, 3);
        sViewsWithIds.put(R.id.doneButton, 4);
    }

    public FragmentFinishCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the table fills slots 1 to 4 for the heading, the count and the two buttons.
        // Slot 0 is not read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentFinishCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.heading = (TextView) bindings[1];
        this.itemCount = (TextView) bindings[2];
        this.viewItemsButton = (MaterialButton) bindings[3];
        this.doneButton = (MaterialButton) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marking bit 1 here means the first pass after a view model arrives fills every view.
        invalidateAll();
    }

    public static FragmentFinishCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentFinishCheckoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finish_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FinishCheckoutViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(FinishCheckoutViewModel viewModel) {
        this.mViewModel = viewModel;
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
            // Clearing inside the lock keeps any flag raised during the pass for the next one.
            dirtyFlags = 0;
        }
        FinishCheckoutViewModel vm = mViewModel;
        if ((flags & 1) != 0 && vm != null) {
            // The cast selects the setText(CharSequence) overload. A getter result that is not a
            // CharSequence at run time throws ClassCastException.
            heading.setText((CharSequence) vm.getHeading());
            // Only the current LiveData value is read. Nothing observes it, so a later count
            // change shows only after another rebind.
            itemCount.setText(vm.getItemCountText().getValue());
            viewItemsButton.setText((CharSequence) vm.getViewItems());
            doneButton.setText((CharSequence) vm.getDoneLabel());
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
        // Accepted whatever variableId is. Any other object is refused with false.
        if (variable instanceof FinishCheckoutViewModel) {
            setViewModel((FinishCheckoutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
