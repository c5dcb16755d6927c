/*
 * Holds activity_splash's progress bar and error views as public fields, found by the ids in
 * sViewsWithIds. The view model is stored and each change schedules a pass. executeBindings only
 * clears the pending flags and writes to no view, so the views keep whatever is set on these
 * fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.activities.splash.SplashViewModel;

/**
 * activity_splash: progress while starting, an error view (icon, title, message, action).
 */
public final class ActivitySplashBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ProgressBar progress;
    public final ImageView errorIcon;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final Button errorButton;

    /**
     * Read back by getViewModel; the binding itself reads nothing from it.
     */
    public SplashViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.error_icon, 2);
        sViewsWithIds.put(R.id.error_title, 3);
        sViewsWithIds.put(R.id.error_message, 4);
        sViewsWithIds.put(R.id.error_button, 5);
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids mapped above at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so nothing in the view model triggers a rebind by itself.
        super(bindingComponent, root, 0);
        this.progress = (ProgressBar) bindings[1];
        this.errorIcon = (ImageView) bindings[2];
        this.errorTitle = (TextView) bindings[3];
        this.errorMessage = (TextView) bindings[4];
        this.errorButton = (Button) bindings[5];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SplashViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only bit 1 exists; setting it again before the pass runs still yields one pass.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since invalidateAll sets flag 1, until the first pass clears
            // it.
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
        // Refuses every variable id; only setViewModel stores the view model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
