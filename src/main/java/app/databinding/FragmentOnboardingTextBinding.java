/*
 * Exposes the two views of one onboarding page, an ImageView and a TextView, which the caller
 * fills; the binding sets neither. In the constructor, invalidateAll raises bit 1 and requests a
 * rebind, and executeBindings clears it. hasPendingBindings reports whether that pass is still
 * owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * fragment_onboarding_text: one intro page, an image and its text.
 */
public final class FragmentOnboardingTextBinding extends ViewDataBinding {

    /**
     * image goes to slot 1 and text to slot 2, hence the size 3 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ImageView image;
    public final TextView text;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public FragmentOnboardingTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentOnboardingTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData or observable is registered, so onFieldChange has no
        // field to react to.
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.text = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentOnboardingTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentOnboardingTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
