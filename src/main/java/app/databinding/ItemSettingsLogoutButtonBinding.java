/*
 * Binds the settings log out row and exposes its logout_button view; no variables are bound. The
 * constructor takes the button from the mapBindings array, tags the root with the binding and
 * calls invalidateAll. executeBindings only clears the dirty flags, so nothing about the button is
 * set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;

/**
 * item_settings_logout_button: the log out button at the end of the settings.
 */
public class ItemSettingsLogoutButtonBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final MaterialButton logoutButton;


    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // logout_button maps to slot 1, and the 2-slot mapBindings call keeps that index in range.
        sViewsWithIds.put(R.id.logout_button, 1);
    }

    public ItemSettingsLogoutButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    protected ItemSettingsLogoutButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast to MaterialButton throws if the view found under logout_button is of another
        // type.
        this.logoutButton = (MaterialButton) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSettingsLogoutButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSettingsLogoutButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_logout_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are read and zeroed under the lock. Nothing is written, so after the first
            // pass hasPendingBindings reports false until invalidateAll sets the flag again.
            dirtyFlags = 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
