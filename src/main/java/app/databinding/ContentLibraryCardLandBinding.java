/*
 * Landscape binding of content_library_card that declares nothing beyond
 * ContentLibraryCardBinding, so its view fields, flags and binding pass are all inherited
 * unchanged.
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
 * content_library_card (landscape): the same views and bindings as ContentLibraryCardBinding.
 */
public class ContentLibraryCardLandBinding extends ContentLibraryCardBinding {

    /**
     * Hands both arguments to the parent constructor unchanged.
     */
    public ContentLibraryCardLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
