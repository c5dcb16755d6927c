/*
 * Binds one library card's layout to a LibraryCard and a BitmapProvider. Both setters mark the
 * same bit 1 and schedule a pass. That pass writes the name, the card number and, when a provider
 * is present, a barcode bitmap of the number. The switch and dismiss buttons, the loading
 * indicator and the card container are exposed as fields, and this binding does not write to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import bitmap.BitmapProvider;
import com.google.android.material.button.MaterialButton;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.sandiego.R;

/**
 * content_library_card: one card (name, number, barcode image) with switch-to and remove buttons.
 */
public class ContentLibraryCardBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout cardView;
    public final TextView nameText;
    public final TextView barcodeText;
    public final ImageView cardImage;
    public final ProgressBar loadingIndicator;
    public final MaterialButton switchAccountButton;
    public final MaterialButton dismissButton;

    public LibraryCard mLibraryCard;
    public BitmapProvider mBitmapProvider;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.barcode_text, 3);
        sViewsWithIds.put(R.id.card_image, 4);
        sViewsWithIds.put(R.id.loading_indicator, 5);
        sViewsWithIds.put(R.id.switch_account_button, 6);
        sViewsWithIds.put(R.id.dismiss_button, 7);
    }

    public ContentLibraryCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids mapped above at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    protected ContentLibraryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields: edits inside the LibraryCard object do not rebind; only
        // calling setLibraryCard again does.
        super(bindingComponent, root, 0);
        this.cardView = (LinearLayout) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.barcodeText = (TextView) bindings[3];
        this.cardImage = (ImageView) bindings[4];
        this.loadingIndicator = (ProgressBar) bindings[5];
        this.switchAccountButton = (MaterialButton) bindings[6];
        this.dismissButton = (MaterialButton) bindings[7];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ContentLibraryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentLibraryCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_library_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LibraryCard getLibraryCard() {
        return mLibraryCard;
    }

    public void setLibraryCard(LibraryCard libraryCard) {
        this.mLibraryCard = libraryCard;
        synchronized (this) {
            // Bit 1 is shared with setBitmapProvider, so either change redoes all three views.
            dirtyFlags |= 1;
        }
        // Setting the card and the provider before the scheduled pass runs leads to one pass
        // covering both.
        requestRebind();
    }

    public BitmapProvider getBitmapProvider() {
        return mBitmapProvider;
    }

    public void setBitmapProvider(BitmapProvider bitmapProvider) {
        this.mBitmapProvider = bitmapProvider;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock, so a setter running during the pass marks a
        // new one instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LibraryCard card = mLibraryCard;
        // With no card the pass changes nothing, leaving the views with their earlier values.
        if ((flags & 1) != 0 && card != null) {
            nameText.setText(card.getName());
            barcodeText.setText(card.getCardNumber());
            // With no provider the name and number are still set, but the image keeps whatever it
            // showed before.
            if (mBitmapProvider != null) {
                // A new 600 by 200 bitmap is requested on every pass that reaches here, even when
                // only the provider changed.
                cardImage.setImageBitmap(mBitmapProvider.barcodeBitmap(card.getCardNumber(), 600, 200));
            }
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
        // Variable ids are refused; the card and the provider come only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
