package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_login (landscape): the same views and bindings as FragmentLoginBinding.
 */
public final class FragmentLoginLandBinding extends FragmentLoginBinding {

    public FragmentLoginLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
