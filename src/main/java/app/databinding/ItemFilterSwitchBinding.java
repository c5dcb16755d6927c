package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper builds for item_filter_switch; its users name it ItemSwitchFilterBinding.
 */
public class ItemFilterSwitchBinding extends ItemSwitchFilterBinding {
    public ItemFilterSwitchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
