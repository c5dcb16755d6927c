/*
 * Binds a colour string to the text colour of the single MaterialButton in
 * item_search_categories_layout. setPrimaryColor stores the string, sets bit 1 and requests a
 * rebind. executeBindings clears the flags under the lock and, when a colour is set, parses it
 * with Color.parseColor and applies it to the button. The button's label and click handling are
 * not set here.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;

/**
 * A browse category (item_search_categories_layout): one button in the library's colour.
 */
public class ItemSearchCategoriesLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button takes slot 1 of a two-slot array, with the root at slot 0.
        sViewsWithIds.put(R.id.button, 1);
    }

    public final MaterialButton button;
    /**
     * The colour as text; it is parsed at each binding pass, not when it is set.
     */
    public String mPrimaryColor;
    /**
     * Starts at -1; the constructor's invalidateAll changes it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchCategoriesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    protected ItemSearchCategoriesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        button = (MaterialButton) bindings[1];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSearchCategoriesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSearchCategoriesLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_categories_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public String getPrimaryColor() {
        return mPrimaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        mPrimaryColor = primaryColor;
        synchronized (this) {
            // ORs in 1, so a pending value of 2 from invalidateAll becomes 3; any nonzero value
            // triggers the pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, so the colour is set through setPrimaryColor or the public field rather
        // than here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null colour leaves the current text colour unchanged.
        if (mPrimaryColor != null) {
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour names,
            // and throws IllegalArgumentException for other strings during the pass. Example:
            // "#336699" gives the opaque colour 0xFF336699.
            button.setTextColor(Color.parseColor(mPrimaryColor));
        }
    }
}
