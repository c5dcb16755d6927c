package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_library_card (landscape): the same views and bindings as FragmentLibraryCardBinding.
 */
public final class FragmentLibraryCardLandBinding extends FragmentLibraryCardBinding {

    public FragmentLibraryCardLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
