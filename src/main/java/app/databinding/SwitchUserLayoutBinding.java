/*
 * Binds the user switcher sheet: the close button, the name text and the list are mapped once, and
 * the one variable, the user name, reaches the text through the dirty-flag cycle. setUserName sets
 * bit 1 and requests a rebind; executeBindings takes and clears the flags under the lock, then
 * writes the name only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;

/**
 * switch_user_layout: the card switcher sheet: who is signed in, the saved cards, close.
 */
public class SwitchUserLayoutBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ImageButton closeButton;
    public final TextView userNameText;
    public final RecyclerView userList;

    public String mUserName;

    /**
     * Starts at 0, but the constructor's invalidateAll sets bit 1, so the first pass writes the
     * name, null included.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_list, 3);
    }

    public SwitchUserLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 unused, the three mapped ids in 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected SwitchUserLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageButton) bindings[1];
        this.userNameText = (TextView) bindings[2];
        this.userList = (RecyclerView) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static SwitchUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SwitchUserLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.switch_user_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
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
            // Reading and clearing in one locked block means a setUserName arriving after it
            // leaves its bit set for the next pass instead of being lost.
            dirtyFlags = 0;
        }
        // Example: setUserName("name") sets the flags to 1, so this pass writes "name"; a later
        // pass with no new call finds 0 and leaves the text alone.
        if ((flags & 1) != 0) {
            userNameText.setText(mUserName);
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
