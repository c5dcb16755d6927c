/*
 * Binds the manual checkout layout's toolbar, barcode field and checkout button to a
 * ManualCheckoutViewModel. Setting the view model, by setViewModel or by setVariable with any id,
 * marks bit 1 and schedules a pass. That pass copies the title, the hint and the button label from
 * the view model. The class is open and its mapping constructor protected, so a subclass can reuse
 * the mapped bindings.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel;

/**
 * fragment_manual_checkout, as the manual entry (BarcodeEditorFragment) reads it: the typed barcode and its check-out button.
 */
public class BarcodeEditorFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextInputLayout barcodeLayout;
    public final TextInputEditText barcodeInput;
    public final MaterialButton checkoutButton;

    public ManualCheckoutViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.barcodeLayout, 2);
        sViewsWithIds.put(R.id.barcodeInput, 3);
        sViewsWithIds.put(R.id.checkoutButton, 4);
    }

    public BarcodeEditorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids mapped above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    protected BarcodeEditorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.barcodeLayout = (TextInputLayout) bindings[2];
        this.barcodeInput = (TextInputEditText) bindings[3];
        this.checkoutButton = (MaterialButton) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static BarcodeEditorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BarcodeEditorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manual_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ManualCheckoutViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ManualCheckoutViewModel viewModel) {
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
        ManualCheckoutViewModel vm = mViewModel;
        // With no view model the pass leaves the three views as they were. The texts are read once
        // per set, since no field of the model is observed.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setTitle(vm.getTitleText());
            barcodeLayout.setHint(vm.getCheckoutSummary());
            // The label is looked up by the checkout string key; getStringOrPlaceholder decides
            // what a missing string shows.
            checkoutButton.setText(vm.getStringOrPlaceholder(app.strings.CheckoutStringKey.CHECKOUT_ITEM.getKey()));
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
            // A full invalidation redoes all three texts, as the only bit is 1.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is not checked: any ManualCheckoutViewModel is taken and anything else refused.
        if (variable instanceof ManualCheckoutViewModel) {
            setViewModel((ManualCheckoutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
