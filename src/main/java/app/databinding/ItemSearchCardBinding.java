/*
 * Fills a search result card from a SearchBibData: the title text, the root's content description,
 * the subtitle's text and visibility, and the availability button's visibility and text. setBib
 * stores the record, sets bit 1 and requests a rebind. executeBindings clears all flags under the
 * lock and, if a record is set, rewrites every view from it, whichever bits were set. setVariable
 * returns false, so the record is set with setBib or the public field.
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
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.sandiego.R;

/**
 * A search result (item_search_card): title, subtitle and the availability of its first format.
 */
public class ItemSearchCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title, subtitle and availabilityButton take slots 1 to 3 of a four-slot array.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.availabilityButton, 3);
    }

    public final TextView title;
    public final TextView subtitle;
    public final MaterialButton availabilityButton;
    /**
     * Read outside the lock by executeBindings; null skips the rest of the pass.
     */
    public SearchBibData mBib;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2; setBib then ORs in 1, so after
     * both it is 3.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected ItemSearchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        subtitle = (TextView) bindings[2];
        availabilityButton = (MaterialButton) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSearchCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSearchCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SearchBibData getBib() {
        return mBib;
    }

    public void setBib(SearchBibData bib) {
        mBib = bib;
        synchronized (this) {
            // The bits are not tested one by one; any nonzero value marks a pass as pending.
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
        SearchBibData bib = mBib;
        // With no record, the views keep whatever they last showed.
        if (bib == null) {
            return;
        }
        title.setText(bib.getTitle());
        getRoot().setContentDescription(bib.getContentDescription());
        subtitle.setText(bib.getSubtitle());
        // A null subtitle hides the view with GONE, which frees its space; an empty string still
        // leaves it visible.
        subtitle.setVisibility(bib.getSubtitle() != null ? View.VISIBLE : View.GONE);
        // The first format's availability; the button opens all of them.
        boolean hasFormat = !bib.getAvailableFormats().isEmpty();
        // Example: formats [A, B] make the button visible with A's value, while an empty list
        // hides it and sets its text to null. getAvailableFormats must not return null, or isEmpty
        // throws.
        availabilityButton.setVisibility(hasFormat ? View.VISIBLE : View.GONE);
        // Only index 0 is shown, and the hasFormat guard keeps get(0) from being called on an
        // empty list.
        availabilityButton.setText(hasFormat ? bib.getAvailableFormats().get(0).getValue() : null);
    }
}
