/*
 * Binds the app version screen, reading six views from a seven-slot mapBindings array. An
 * AppVersionViewModel supplies the toolbar's navigation description, the text and colour of the
 * name and version lines, and the text of the url and library lines. setViewModel or invalidateAll
 * sets bit 1 and requests a rebind; executeBindings clears the flags and copies the model's values
 * in one block. The upgrade button is exposed but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel;
import dismiss.DismissAction;

/**
 * fragment_app_version: the app's name and version, the library's name; rate / upgrade in the universal flavour.
 */
public class FragmentAppVersionBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView appName;
    public final TextView versionLabel;
    public final TextView appVersionUrl;
    public final TextView libraryName;
    public final Button upgradePremiumButton;

    public AppVersionViewModel mViewModel;

    /**
     * Bit 1 is the only flag; it means the model's values must be copied into the views.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.version_label, 3);
        sViewsWithIds.put(R.id.app_version_url, 4);
        sViewsWithIds.put(R.id.library_name, 5);
        sViewsWithIds.put(R.id.upgrade_premium_button, 6);
    }

    public FragmentAppVersionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed because the ids use indexes 1 to 6; the constructor reads only
        // those.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    protected FragmentAppVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.appName = (TextView) bindings[2];
        this.versionLabel = (TextView) bindings[3];
        this.appVersionUrl = (TextView) bindings[4];
        this.libraryName = (TextView) bindings[5];
        this.upgradePremiumButton = (Button) bindings[6];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentAppVersionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentAppVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public AppVersionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(AppVersionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags together means a model set during this pass raises bit
            // 1 again for another pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AppVersionViewModel vm = mViewModel;
        // Every write needs both the flag and a model, and with a null model the views keep what
        // they last showed. For example, setViewModel(vm) followed by a pass writes all seven
        // values, and a later pass with no new call writes nothing.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setNavigationContentDescription(vm.dismissLabel(DismissAction.BACK));
            // The primary to quaternary getters map in order onto the name, the version label, the
            // url and the library name.
            appName.setText(vm.getPrimary());
            appName.setTextColor(vm.getPrimaryColor());
            versionLabel.setText(vm.getSecondary());
            versionLabel.setTextColor(vm.getSecondaryColor());
            appVersionUrl.setText(vm.getTertiary());
            libraryName.setText(vm.getQuaternary());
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
        // No variable id is accepted; the model is set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
