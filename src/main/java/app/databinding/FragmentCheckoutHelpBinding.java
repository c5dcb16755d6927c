/*
 * Binds the RFID checkout help screen to a CheckoutHelpViewModel. Setting the model marks dirty
 * bit 1 and requests a rebind, and the next executeBindings writes the help footer into the
 * toolbar title and the help title and link text into the two text views. Nothing is observed, so
 * later changes inside the model show only after setViewModel or invalidateAll.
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
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel;

/**
 * fragment_checkout_help: the RFID checkout's help (where the tag is).
 */
public class FragmentCheckoutHelpBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView helpTitle;
    public final TextView helpText;

    public CheckoutHelpViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.helpTitle, 2);
        sViewsWithIds.put(R.id.helpText, 3);
    }

    public FragmentCheckoutHelpBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCheckoutHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.helpTitle = (TextView) bindings[2];
        this.helpText = (TextView) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentCheckoutHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentCheckoutHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CheckoutHelpViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CheckoutHelpViewModel viewModel) {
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
        CheckoutHelpViewModel vm = mViewModel;
        // All three texts are set together, and only when a model is present; the flags are
        // cleared either way.
        if ((flags & 1) != 0 && vm != null) {
            // The toolbar takes the footer text, not the title. Each getter's result is cast to
            // CharSequence to match the setTitle and setText parameters.
            toolbar.setTitle((CharSequence) vm.getHelpFooter());
            helpTitle.setText((CharSequence) vm.getHelpTitle());
            helpText.setText((CharSequence) vm.getHelpLinkText());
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
        // variableId is ignored; only a CheckoutHelpViewModel is accepted.
        if (variable instanceof CheckoutHelpViewModel) {
            setViewModel((CheckoutHelpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered (super got 0), so no change can arrive here.
        return false;
    }
}
