/*
 * Binds the forgot-password screen. The toolbar title, heading, message, the card number field's
 * hint and the continue button text all come from a ForgotPasswordViewModel. Typing in the field
 * pushes the text into the view model's barcode LiveData. setViewModel sets dirty bit 1 and
 * requests a rebind. executeBindings clears the flags under the lock, and sets the five texts when
 * bit 1 was set and a view model exists. The field's own text is never written from the view
 * model; it is only read back from the user.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel;

/**
 * fragment_forgot_password: the card number to send a PIN reset for.
 */
public final class FragmentForgotPasswordBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView title;
    public final TextView message;
    public final TextInputEditText barcode;
    public final Button continueButton;

    public ForgotPasswordViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.barcode, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
    }

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, filled 1 to 5 by the table. Slot 0 is not read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.title = (TextView) bindings[2];
        this.message = (TextView) bindings[3];
        this.barcode = (TextInputEditText) bindings[4];
        this.continueButton = (Button) bindings[5];
        // The card number field writes back to the view model (two-way).
        this.barcode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Runs after every edit, so once per typed character. Text typed before a view
                // model is set is dropped, not stored for later. setValue must run on the main
                // thread, which is where text watchers are called.
                if (mViewModel != null) mViewModel.getBarcode().setValue(s.toString());
            }
        });
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs after the watcher is attached. The pass only sets the field's hint,
        // which does not fire the watcher.
        invalidateAll();
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ForgotPasswordViewModel viewModel) {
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
        ForgotPasswordViewModel vm = mViewModel;
        if ((flags & 1) != 0 && vm != null) {
            title.setText(vm.getLabel1());
            message.setText(vm.getLabel2());
            // Only the hint is set, so what the user typed is left in place across rebinds.
            barcode.setHint(vm.getLabel3());
            continueButton.setText(vm.getLabel4());
            toolbar.setTitle(vm.getLabel5());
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
        // Every variable is refused, so the view model must come through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
