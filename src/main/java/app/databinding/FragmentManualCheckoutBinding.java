package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_manual_checkout: the binding the mapper builds for the layout; its views are those of
 * BarcodeEditorFragmentBinding, the type the manual entry reads.
 */
public class FragmentManualCheckoutBinding extends BarcodeEditorFragmentBinding {
    public FragmentManualCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
