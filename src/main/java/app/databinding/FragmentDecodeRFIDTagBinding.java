/*
 * Wraps the RFID tag decoder layout: a toolbar, an EditText for a typed id, three scan buttons, a
 * text view for the matched format and a reset button. No variables or expressions are bound, so
 * the binding only maps the views to fields and keeps the dirty flag cycle. All texts and
 * listeners are attached through the fields by the code that holds this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;

/**
 * fragment_decode_r_f_i_d_tag: the tag decoder (typed id, one scan button per format, result, reset).
 */
public class FragmentDecodeRFIDTagBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final EditText textId;
    public final MaterialButton scan3MButton;
    public final MaterialButton scanISO2Button;
    public final MaterialButton scanISO3Button;
    public final TextView matchedFormat;
    public final MaterialButton resetButton;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textId, 2);
        sViewsWithIds.put(R.id.scan3MButton, 3);
        sViewsWithIds.put(R.id.scanISO2Button, 4);
        sViewsWithIds.put(R.id.scanISO3Button, 5);
        sViewsWithIds.put(R.id.matchedFormat, 6);
        sViewsWithIds.put(R.id.resetButton, 7);
    }

    public FragmentDecodeRFIDTagBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids at 1 to 7. The order in sViewsWithIds
        // decides which cast in the constructor reads which view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDecodeRFIDTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.textId = (EditText) bindings[2];
        this.scan3MButton = (MaterialButton) bindings[3];
        this.scanISO2Button = (MaterialButton) bindings[4];
        this.scanISO3Button = (MaterialButton) bindings[5];
        this.matchedFormat = (TextView) bindings[6];
        this.resetButton = (MaterialButton) bindings[7];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag so that the library sees a pending pass, which here only clears it.
        invalidateAll();
    }

    public static FragmentDecodeRFIDTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDecodeRFIDTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_decode_r_f_i_d_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; the flags are read and cleared only so that hasPendingBindings
        // becomes false.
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
        // No variables exist, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since super was given 0 observed fields.
        return false;
    }
}
