/*
 * Binds activity_onboarding as its root only: no views are mapped and no variables are accepted.
 * Creating it tags the root with this binding and schedules a first pass, which only clears the
 * pending flag.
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
 * activity_onboarding: the root only; the nav host is found through the fragment manager.
 */
public final class ActivityOnboardingBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;


    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // An empty id map and a count of one map just the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        root.setTag(null);
        // This keyed tag is how DataBindingUtil.getBinding finds the binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 makes hasPendingBindings true until the next executeBindings resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so every set is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
