/*
 * Adds only a constructor to FragmentCardBinding, so the landscape layout gets the same view
 * slots, setters and bindings as the portrait one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * fragment_card (landscape): the same views and bindings as FragmentCardBinding.
 */
public final class FragmentCardLandBinding extends FragmentCardBinding {

    /**
     * Goes through the parent's mapping, so the landscape layout needs the same four ids.
     */
    public FragmentCardLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
