/*
 * Binds the login screen's views to texts from LoginViewModel. setVm stores the view model, sets
 * the dirty bit and requests a rebind. executeBindings then copies the header, the two field
 * hints, three button labels, the scanner button's content description and the footer into the
 * views. Input, clicks and the progress bar are left to the code that holds this binding. The
 * constructor's invalidateAll makes the first pass run, but that pass sets nothing until a view
 * model is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel;

/**
 * fragment_login: card number, PIN, the buttons; texts from LoginViewModel. FragmentLoginLandBinding binds the landscape layout.
 */
public class FragmentLoginBinding extends ViewDataBinding {

    /**
     * Maps twelve view ids to slots 2 to 13; slot 0 is the root and slot 1 is never read.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mainLayout;
    public final Toolbar toolbar;
    public final TextView headerText;
    public final TextInputLayout loginIdTextInputLayout;
    public final TextInputEditText loginId;
    public final ImageButton barcodeScannerButton;
    public final TextInputLayout passwordTextInputLayout;
    public final TextInputEditText password;
    public final Button loginButton;
    public final Button forgotPinButton;
    public final Button syreNoButton;
    public final TextView footerText;
    public final ProgressBar progress;

    /**
     * Set through setVm only; executeBindings reads it once per pass.
     */
    public LoginViewModel mVm;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.login_id_text_input_layout, 4);
        sViewsWithIds.put(R.id.login_id, 5);
        sViewsWithIds.put(R.id.barcode_scanner_button, 6);
        sViewsWithIds.put(R.id.password_text_input_layout, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.forgot_pin_button, 10);
        sViewsWithIds.put(R.id.syre_no_button, 11);
        sViewsWithIds.put(R.id.footer_text, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root, an unread slot 1 and the twelve mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: the texts are read once per pass, not watched.
        super(bindingComponent, root, 0);
        // Slot 0 is the root view itself, cast to LinearLayout.
        this.mainLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[2];
        this.headerText = (TextView) bindings[3];
        this.loginIdTextInputLayout = (TextInputLayout) bindings[4];
        this.loginId = (TextInputEditText) bindings[5];
        this.barcodeScannerButton = (ImageButton) bindings[6];
        this.passwordTextInputLayout = (TextInputLayout) bindings[7];
        this.password = (TextInputEditText) bindings[8];
        this.loginButton = (Button) bindings[9];
        this.forgotPinButton = (Button) bindings[10];
        this.syreNoButton = (Button) bindings[11];
        this.footerText = (TextView) bindings[12];
        this.progress = (ProgressBar) bindings[13];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LoginViewModel getVm() {
        return mVm;
    }

    public void setVm(LoginViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Any earlier bits stay set; bit 1 alone decides whether texts are copied.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Read and cleared together, so a setVm that lands during binding starts another pass.
            dirtyFlags = 0;
        }
        LoginViewModel vm = mVm;
        // Texts are set only when the bit is up and a view model exists; with a null view model
        // the views keep what they showed before.
        if ((flags & 1) != 0 && vm != null) {
            headerText.setText(vm.getHeaderText());
            loginIdTextInputLayout.setHint(vm.getLoginIdHint());
            passwordTextInputLayout.setHint(vm.getPasswordHint());
            loginButton.setText(vm.getLoginButtonText());
            forgotPinButton.setText(vm.getForgotPinText());
            syreNoButton.setText(vm.getSyreNoText());
            // The scanner is an image button, so its label is carried as the content description.
            barcodeScannerButton.setContentDescription(vm.getBarcodeScannerDescription());
            footerText.setText(vm.getFooterText());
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
            // Sets rather than ORs, leaving only bit 1, the one bit executeBindings tests.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable; the view model reaches this binding only through setVm.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change needs a rebind.
        return false;
    }
}
