/*
 * Binding for fragment_scan_tag_bottom_sheet that has no variables. The constructor maps the
 * title, message and cancel button by id into fixed fields and tags the root. The dirty flags are
 * kept as in other bindings, but executeBindings only clears them, so all the text comes from the
 * layout or from callers setting the views directly.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;

/**
 * fragment_scan_tag_bottom_sheet: the prompt to hold a tag to the device (title, message, cancel).
 */
public class FragmentScanTagBottomSheetBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView title;
    public final TextView message;
    public final MaterialButton cancelButton;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }

    public FragmentScanTagBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the length of the mapped array, slots 1 to 3 plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentScanTagBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.message = (TextView) bindings[2];
        this.cancelButton = (MaterialButton) bindings[3];
        root.setTag(null);
        // Lets DataBindingUtil get this binding back from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag only, and the pass that follows clears it.
        invalidateAll();
    }

    public static FragmentScanTagBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentScanTagBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_tag_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are read and dropped because nothing is bound. Clearing them is what makes
            // hasPendingBindings return false after a pass.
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
            // Any invalidation sets the same single bit.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is refused because the layout declares none to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever needs a rebind.
        return false;
    }
}
