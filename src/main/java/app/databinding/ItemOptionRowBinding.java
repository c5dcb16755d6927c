/*
 * Exposes the RadioButton and TextView of item_option_row by id so callers can set them directly.
 * The binding declares no variables and writes nothing to the views. Construction maps the views,
 * tags the root with this binding and marks it dirty. executeBindings clears the flag under the
 * lock, so hasPendingBindings reports true from an invalidateAll until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * item_option_row: a choice with its radio button and text.
 */
public class ItemOptionRowBinding extends ViewDataBinding {

    /**
     * radio_button goes to slot 1 and text_view to slot 2 of the array, which the constructor
     * sizes at 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RadioButton radioButton;
    public final TextView textView;


    /**
     * Nonzero means a binding pass is pending; access is synchronized on this.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public ItemOptionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * Protected, so a subclass can supply its own bindings array.
     */
    protected ItemOptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.radioButton = (RadioButton) bindings[1];
        this.textView = (TextView) bindings[2];
        // Clears the root's layout tag, then tags the root with this binding so it can be looked
        // up from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemOptionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemOptionRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_option_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared together so a concurrent invalidateAll is not lost;
            // the value read is not used further.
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
        // Returns false for every variable, so setting one on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
