package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper builds for item_switch_search_type_layout; its users name it SearchTypeSheetBinding.
 */
public class ItemSwitchSearchTypeLayoutBinding extends SearchTypeSheetBinding {
    public ItemSwitchSearchTypeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
