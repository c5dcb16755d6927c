/*
 * Binds the about-this-app screen and exposes the toolbar and the recycler view. The
 * AboutAppViewModel it binds is used here only for the toolbar's navigation content description.
 * setViewModel records the model, sets bit 1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then writes the description if bit 1 was set and a model
 * exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel;
import dismiss.DismissAction;

/**
 * fragment_about_this_app: the about rows (version, help, terms, privacy, accessibility, unregister) under a toolbar.
 */
public class FragmentAboutThisAppBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public AboutAppViewModel mViewModel;

    /**
     * Zero until the constructor's invalidateAll sets bit 1, the only bit used, which means the
     * view model must be applied.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentAboutThisAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    protected FragmentAboutThisAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentAboutThisAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses ViewDataBinding.inflateInternal with the default binding component rather than
        // building the view and the binding by hand.
        return (FragmentAboutThisAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_this_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public AboutAppViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(AboutAppViewModel viewModel) {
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
            // Flags are copied and cleared in one locked step, so a setViewModel that lands during
            // this pass sets bit 1 again and triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AboutAppViewModel vm = mViewModel;
        // A null model leaves the previous description in place, for example after
        // setViewModel(null).
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setNavigationContentDescription(vm.dismissLabel(DismissAction.BACK));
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
        // Returns false for every id, so the model can only be supplied through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
