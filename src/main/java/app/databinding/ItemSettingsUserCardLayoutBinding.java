/*
 * Binds a signed-in card row from a UserCard. The constructor hands the avatar, name, detail and
 * status views to AccountItemBinding. setItem stores the card, sets dirty bit 1 and requests a
 * rebind. executeBindings then writes the name, the action text, the name's initials, a colour
 * fill for the avatar and the root's content description. A null item, or a pass where bit 1 is
 * clear, leaves the views as they were.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import de.hdodenhof.circleimageview.CircleImageView;
import settings.UserCard;

/**
 * item_settings_user_card_layout: the signed-in card (avatar in its colour, name, "manage cards").
 */
public class ItemSettingsUserCardLayoutBinding extends AccountItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Four ids take slots 1 to 4, which matches the 5-slot mapBindings call and the order of
        // the constructor's casts: avatar, name, detail, status.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.detail_text, 3);
        sViewsWithIds.put(R.id.status_text, 4);
    }

    public ItemSettingsUserCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSettingsUserCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircleImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSettingsUserCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSettingsUserCardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_user_card_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public UserCard getItem() {
        return mItem;
    }

    @Override
    public void setItem(UserCard item) {
        this.mItem = item;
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
            // The flags are copied and cleared under the lock, so a setItem that runs during the
            // writes sets the bit again for the next pass.
            dirtyFlags = 0;
        }
        UserCard item = mItem;
        if ((flags & 1) != 0 && item != null) {
            nameText.setText(item.getName());
            detailText.setText(item.getActionText());
            // The status view shows initials derived from the name, not a separate status value.
            statusText.setText(extensions.StringExtensionsKt.toInitials(item.getName()));
            // A null or empty assigned colour falls back to gray. Otherwise Color.parseColor reads
            // the string and throws IllegalArgumentException if it cannot parse it. For example,
            // "#00FF00" gives an opaque green fill.
            avatarView.setImageDrawable(new android.graphics.drawable.ColorDrawable(!android.text.TextUtils.isEmpty(item.getAssignedColor()) ? Color.parseColor(item.getAssignedColor()) : Color.GRAY));
            getRoot().setContentDescription(item.getContentDescription());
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
