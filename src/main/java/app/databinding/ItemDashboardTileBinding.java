/*
 * Binds item_dashboard_tile with no variables and no tracked state. executeBindings is empty,
 * hasPendingBindings always returns false and invalidateAll schedules nothing, so
 * executePendingBindings has nothing to run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * item_dashboard_tile: a dashboard tile (no bound values; its holder sets the views).
 */
public final class ItemDashboardTileBinding extends ViewDataBinding {

    public ItemDashboardTileBinding(DataBindingComponent bindingComponent, View root) {
        // No views are mapped and invalidateAll is not called; the holder reaches the views
        // through the root.
        super(bindingComponent, root, 0);
        // Clears the plain tag, then stores this binding under the data-binding id for
        // DataBindingUtil.getBinding to find.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static ItemDashboardTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast relies on DataBindingUtil returning this class for item_dashboard_tile.
        return (ItemDashboardTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dashboard_tile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
