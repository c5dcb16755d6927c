/*
 * Binds the RFID checkout screen's toolbar and six step buttons to an RFIDCheckoutViewModel.
 * setViewModel and invalidateAll set dirty bit 1 and request a rebind. executeBindings then, given
 * a non-null model, labels the toolbar and each button, some texts coming from dedicated getters
 * and some from passing a CheckoutStringKey's key to translate. The progress bar is mapped as a
 * plain View and gets nothing from the bindings. Nothing is observed, so text changes in the model
 * show only after another rebind is requested.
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
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel;

/**
 * fragment_checkout_rfid: the RFID checkout's toolbar (help menu), progress and its step buttons.
 */
public class FragmentCheckoutRfidBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    /**
     * Typed as View, so callers can change its visibility directly but need a cast for
     * progress-specific calls.
     */
    public final View progressBar;
    public final MaterialButton findTagButton;
    public final MaterialButton checkoutItemButton;
    public final MaterialButton deactivateSecurityButton;
    public final MaterialButton checkoutAnotherItemButton;
    public final MaterialButton viewCheckedOutItemsButton;
    public final MaterialButton checkoutFinishButton;

    public RFIDCheckoutViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.findTagButton, 3);
        sViewsWithIds.put(R.id.checkoutItemButton, 4);
        sViewsWithIds.put(R.id.deactivateSecurityButton, 5);
        sViewsWithIds.put(R.id.checkoutAnotherItemButton, 6);
        sViewsWithIds.put(R.id.viewCheckedOutItemsButton, 7);
        sViewsWithIds.put(R.id.checkoutFinishButton, 8);
    }

    public FragmentCheckoutRfidBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8, in the order the constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentCheckoutRfidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.progressBar = (View) bindings[2];
        this.findTagButton = (MaterialButton) bindings[3];
        this.checkoutItemButton = (MaterialButton) bindings[4];
        this.deactivateSecurityButton = (MaterialButton) bindings[5];
        this.checkoutAnotherItemButton = (MaterialButton) bindings[6];
        this.viewCheckedOutItemsButton = (MaterialButton) bindings[7];
        this.checkoutFinishButton = (MaterialButton) bindings[8];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentCheckoutRfidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentCheckoutRfidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_rfid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public RFIDCheckoutViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(RFIDCheckoutViewModel viewModel) {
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
            dirtyFlags = 0;
        }
        RFIDCheckoutViewModel vm = mViewModel;
        // All seven texts are set in one pass. With no model none of them change, though the flags
        // are still cleared.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setTitle(vm.getTitleText());
            findTagButton.setText(vm.getHelpLink());
            // translate receives the key string of each CheckoutStringKey entry; which text comes
            // back is decided by the model.
            checkoutItemButton.setText(vm.translate(app.strings.CheckoutStringKey.CHECKOUT_BEGIN_TITLE.getKey()));
            deactivateSecurityButton.setText(vm.translate(app.strings.CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY.getKey()));
            checkoutAnotherItemButton.setText(vm.getSecondaryLabel());
            viewCheckedOutItemsButton.setText(vm.translate(app.strings.CheckoutStringKey.CHECKOUT_VIEW_ALL_ITEMS.getKey()));
            checkoutFinishButton.setText(vm.getConfirmLabel());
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
        // Any RFIDCheckoutViewModel is accepted whatever variableId is; every other value returns
        // false.
        if (variable instanceof RFIDCheckoutViewModel) {
            setViewModel((RFIDCheckoutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (super was given 0), so this always reports no
        // change.
        return false;
    }
}
