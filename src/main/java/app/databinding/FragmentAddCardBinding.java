/*
 * Binds the add-card prompt, exposing the title text, the message text and the add-card button; no
 * variable is bound. Creation maps the tree into a four-slot array, casts slots 1 to 3 to the
 * three fields, registers the binding on the root and sets dirty bit 1. executeBindings clears the
 * flags without writing any view, so text and click handling are set by whoever holds the fields.
 */
package app.databinding;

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
 * fragment_add_card: the library card screen's call to add another card.
 */
public class FragmentAddCardBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView titleText;
    public final TextView messageText;
    public final MaterialButton addCardButton;


    public long dirtyFlags;

    static {
        // Each id maps to the array slot that the constructor casts: title 1, message 2, button 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.add_card_button, 3);
    }

    public FragmentAddCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected FragmentAddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.addCardButton = (MaterialButton) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings reports true until the first pass clears
        // it.
        invalidateAll();
    }

    public static FragmentAddCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentAddCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Clearing under the lock keeps this consistent with hasPendingBindings and invalidateAll,
        // which also lock on this, across threads.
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
