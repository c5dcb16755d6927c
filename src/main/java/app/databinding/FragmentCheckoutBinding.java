/*
 * Binds the camera checkout screen to a CheckoutViewModel: bit 1 of the dirty flags stands for the
 * view model and bit 2 for a change in its item count LiveData. setViewModel and invalidateAll set
 * bit 1, and a LiveData change reported to onFieldChange sets bit 2. executeBindings redraws the
 * toolbar, scan and close texts only on bit 1, but redraws the count button on either bit. The
 * count LiveData is registered as local field 0 during binding, and that registration is how its
 * later changes come back here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

/**
 * fragment_checkout: the camera checkout (toolbar menu, camera preview, scan, items count and close buttons).
 */
public class FragmentCheckoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final PreviewView previewView;
    public final MaterialButton scanButton;
    public final MaterialButton itemsCountButton;
    public final MaterialButton closeButton;

    public CheckoutViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.scanButton, 3);
        sViewsWithIds.put(R.id.itemsCountButton, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }

    public FragmentCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which the item count LiveData takes.
        super(bindingComponent, root, 1);
        this.toolbar = (Toolbar) bindings[1];
        this.previewView = (PreviewView) bindings[2];
        this.scanButton = (MaterialButton) bindings[3];
        this.itemsCountButton = (MaterialButton) bindings[4];
        this.closeButton = (MaterialButton) bindings[5];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentCheckoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CheckoutViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CheckoutViewModel viewModel) {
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
        CheckoutViewModel vm = mViewModel;
        // Needs a non-null view model; without one these views keep their texts.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setTitle(vm.getViewTitleText());
            scanButton.setText(vm.getHelpScanText());
            closeButton.setText(vm.getStringOrPlaceholder(app.strings.CheckoutStringKey.CHECKOUT_FINISH_TEXT.getKey()));
        }
        // Mask 3 covers both bits. Example: after invalidateAll the flags are 1, so everything,
        // the count included, is bound; after only a count change the flags are 2, so the count
        // alone is registered again and its text reset.
        if ((flags & 3) != 0 && vm != null) {
            // Registering again on each pass follows the model's current LiveData, so a new view
            // model's count replaces the old one's. As the data binding library requires for
            // LiveData, observation only works once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, vm.getItemCountText());
            itemsCountButton.setText(vm.getItemCountText().getValue());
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
        if (variable instanceof CheckoutViewModel) {
            setViewModel((CheckoutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the count LiveData. Returning true makes the base class schedule a rebind;
        // any other id is ignored.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
