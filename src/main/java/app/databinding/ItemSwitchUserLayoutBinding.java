/*
 * Binds one saved library card in the switcher list: its name, its card number and a badge shown
 * when the card is active. setLibraryCard and setViewModel each store their value, set dirty bit 1
 * and request a rebind. executeBindings takes and clears the flags, then writes the three views
 * from the card if bit 1 was set and a card is present. The view model is kept for getViewModel
 * but is not read during binding, and avatarImage is not written here.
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
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.sandiego.R;
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * item_switch_user_layout: one saved card in the switcher (avatar, name, barcode, signed-in badge).
 */
public class ItemSwitchUserLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView barcodeText;
    public final TextView signedInBadge;

    public LibraryCard mLibraryCard;
    public UserSwitchViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four ids take slots 1 to 4 of the 5-slot array that mapBindings returns, in the order
        // the constructor casts them.
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.barcode_text, 3);
        sViewsWithIds.put(R.id.signed_in_badge, 4);
    }

    public ItemSwitchUserLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    protected ItemSwitchUserLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarImage = (CircleImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.barcodeText = (TextView) bindings[3];
        this.signedInBadge = (TextView) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSwitchUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSwitchUserLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_user_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LibraryCard getLibraryCard() {
        return mLibraryCard;
    }

    public void setLibraryCard(LibraryCard libraryCard) {
        this.mLibraryCard = libraryCard;
        synchronized (this) {
            // This setter shares bit 1 with setViewModel, so either setter causes the whole card
            // to be written again.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public UserSwitchViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(UserSwitchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are zeroed under the lock before the writes, so a setter called meanwhile
            // schedules a fresh pass.
            dirtyFlags = 0;
        }
        LibraryCard card = mLibraryCard;
        // A null card skips all writes and leaves the previous card's text and badge in place.
        if ((flags & 1) != 0 && card != null) {
            nameText.setText(card.getName());
            barcodeText.setText(card.getCardNumber());
            // Example: getActive() returning true shows the badge; false hides it with GONE so it
            // takes no space.
            signedInBadge.setVisibility(card.getActive() ? View.VISIBLE : View.GONE);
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
