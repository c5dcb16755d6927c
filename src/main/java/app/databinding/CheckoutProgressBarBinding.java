/*
 * Holds checkout_progress_bar's step label and progress bar as public fields found through
 * sViewsWithIds. No variables are accepted, and executeBindings only clears the pending flag. The
 * label text and the progress value are therefore set on these fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * checkout_progress_bar: the RFID checkout's step (label and bar).
 */
public class CheckoutProgressBarBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView progressText;
    public final ProgressBar progress;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressText, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public CheckoutProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the label at 1 and the bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * Private, so bindings come only from the public constructor or inflate.
     */
    private CheckoutProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressText = (TextView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets flag 1 and schedules a pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    public static CheckoutProgressBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CheckoutProgressBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.checkout_progress_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared under the lock; the value is not consulted further.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change here asks for a rebind.
        return false;
    }
}
