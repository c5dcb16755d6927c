/*
 * Binds fragment_checkout_error's views to a CheckoutViewModel. The public constructor has
 * mapBindings collect the views listed in sViewsWithIds into an array, then the private one casts
 * slots 1 to 4 into the view fields, tags the root with the binding and marks it dirty.
 * setViewModel and invalidateAll set bit 1 of dirtyFlags under the object's lock and ask for a
 * rebind. executeBindings then takes and clears those flags and fills the toolbar title and the
 * error button's text from the view model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

/**
 * fragment_checkout_error: a camera / typed checkout failure (title, message, view-details button).
 */
public class FragmentCheckoutErrorBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView messageText;
    public final MaterialButton viewErrorButton;

    public CheckoutViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array that mapBindings returns, and the
        // constructor casts from these same slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.viewErrorButton, 4);
    }

    public FragmentCheckoutErrorBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array's length, one more than the highest slot (4).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCheckoutErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.viewErrorButton = (MaterialButton) bindings[4];
        // The keyed dataBinding tag lets DataBindingUtil find this binding again from its root
        // view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty, so the first binding pass runs as soon as a view model is set.
        invalidateAll();
    }

    public static FragmentCheckoutErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentCheckoutErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CheckoutViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CheckoutViewModel viewModel) {
        this.mViewModel = viewModel;
        // dirtyFlags is only read and written under this lock, so a flag set here can't be lost
        // while executeBindings clears them.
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
        // Bit 1 is the only flag. A null view model leaves the toolbar and button as the layout
        // made them.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setTitle(vm.getViewTitleText());
            viewErrorButton.setText(vm.getStringOrPlaceholder(app.strings.CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.getKey()));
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
        // variableId is ignored. Any CheckoutViewModel is taken, and anything else is refused with
        // false.
        if (variable instanceof CheckoutViewModel) {
            setViewModel((CheckoutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
