/*
 * Binds the checkout error detail screen. setViewModel stores a CheckoutErrorViewModel, sets dirty
 * bit 1 and requests a rebind, and executeBindings then writes the model's detail text into the
 * toolbar title. Of the two mapped views, only the toolbar receives a value here; the message view
 * is just exposed as a field.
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
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel;

/**
 * fragment_checkout_error_detail: a checkout error's details (title in the toolbar, the gateway's text).
 */
public class FragmentCheckoutErrorDetailBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView message;

    public CheckoutErrorViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    public FragmentCheckoutErrorDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCheckoutErrorDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields: nothing here is LiveData or observable, so later changes
        // inside the model show only after another rebind.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.message = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 1 so that the first binding pass fills the title once a view model is present.
        invalidateAll();
    }

    public static FragmentCheckoutErrorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentCheckoutErrorDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_error_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CheckoutErrorViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CheckoutErrorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing the flags in one locked step keeps a concurrent setViewModel from
        // being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CheckoutErrorViewModel vm = mViewModel;
        // With no view model the title keeps its layout value. The flags are still cleared, so a
        // model set later starts a new pass.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setTitle(vm.getDetailText());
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
        // variableId is not checked: any CheckoutErrorViewModel is accepted, and anything else,
        // null included, returns false.
        if (variable instanceof CheckoutErrorViewModel) {
            setViewModel((CheckoutErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
