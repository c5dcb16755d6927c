/*
 * Binds the forgot-password confirmation screen's title, message, image and continue button to a
 * ForgotPasswordSuccessViewModel. The private constructor finds the five views through the id
 * table and marks the binding dirty. setViewModel sets dirty bit 1 and requests a rebind.
 * executeBindings clears the flags under the lock and applies the four values only when bit 1 was
 * set and a view model is present. The toolbar is exposed but given nothing here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel;

/**
 * fragment_forgot_password_success: the reset was sent; back to login.
 */
public final class FragmentForgotPasswordSuccessBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView title;
    public final TextView message;
    public final ImageView image;
    public final Button continueButton;

    public ForgotPasswordSuccessViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
    }

    public FragmentForgotPasswordSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the table fills slots 1 to 5, and slot 0 is not read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentForgotPasswordSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.title = (TextView) bindings[2];
        this.message = (TextView) bindings[3];
        this.image = (ImageView) bindings[4];
        this.continueButton = (Button) bindings[5];
        root.setTag(null);
        // The tag lets the library map the root view back to this binding. invalidateAll then
        // makes the first pass after setViewModel fill every view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentForgotPasswordSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentForgotPasswordSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ForgotPasswordSuccessViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ForgotPasswordSuccessViewModel viewModel) {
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
            // Clearing the flags inside the lock keeps any flag raised during this pass for the
            // next one.
            dirtyFlags = 0;
        }
        ForgotPasswordSuccessViewModel vm = mViewModel;
        if ((flags & 1) != 0 && vm != null) {
            title.setText(vm.getTitleText());
            message.setText(vm.getMessageText());
            // The view model's value is used as a drawable resource id. A value of 0 leaves the
            // image with no drawable.
            image.setImageResource(vm.getImageResource());
            continueButton.setText(vm.getButtonText());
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
