/*
 * Binds one library message row. setMessage and setViewModel each store their variable, set a
 * dirty bit and request a rebind. executeBindings later reads and clears those bits, then copies
 * the message into the four views and into the root's content description. The view model is
 * stored and tracked, but no view reads it. The child views are looked up once, at construction,
 * through the id table below.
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
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;

/**
 * item_library_message: a message's unread mark, title, relative time and text; the row reads as
 * the message's content description.
 */
public final class ItemLibraryMessageBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots 1 to 4 match the
     * casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View unreadIndicator;
    public final TextView messageTitle;
    public final TextView messageTime;
    public final TextView messageText;

    public SystemMessageData mMessage;
    public LibraryMessageListViewModel mViewModel;

    /**
     * Bit 1 marks the message as changed and bit 2 the view model. It is read and written under
     * this binding's lock because setters and the rebind pass can run at different times.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unreadIndicator, 1);
        sViewsWithIds.put(R.id.messageTitle, 2);
        sViewsWithIds.put(R.id.messageTime, 3);
        sViewsWithIds.put(R.id.messageText, 4);
    }

    public ItemLibraryMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for five slots, indices 0 to 4, so every index in sViewsWithIds fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemLibraryMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.unreadIndicator = (View) bindings[1];
        this.messageTitle = (TextView) bindings[2];
        this.messageTime = (TextView) bindings[3];
        this.messageText = (TextView) bindings[4];
        // Clears the tag left by inflation before the binding claims the root.
        root.setTag(null);
        // Stores this binding under the library's dataBinding key so it can be found again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets both dirty bits so the first pass binds whatever message is present by then.
        invalidateAll();
    }

    public static ItemLibraryMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemLibraryMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_library_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SystemMessageData getMessage() {
        return mMessage;
    }

    public void setMessage(SystemMessageData message) {
        this.mMessage = message;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public LibraryMessageListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LibraryMessageListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit again and gets another pass, rather than being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SystemMessageData message = mMessage;
        // Only the message bit leads to work, so a change to the view model alone just clears its
        // bit. With a null message the views keep their previous text.
        if ((flags & 1) != 0 && message != null) {
            // Comparing with Boolean.TRUE makes null count as unread. True hides the dot with
            // INVISIBLE, which keeps its space, while false or null shows it.
            unreadIndicator.setVisibility(Boolean.TRUE.equals(message.isMessageRead()) ? View.INVISIBLE : View.VISIBLE);
            messageTitle.setText(message.getTitle());
            messageTime.setText(message.getTimeStampText());
            messageText.setText(message.getMessage());
            getRoot().setContentDescription(message.getContentDescription());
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
            // 3 sets bits 1 and 2 together, marking both variables dirty.
            dirtyFlags = 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Picks the setter by the value's runtime type and ignores variableId. Null matches
        // neither type and returns false.
        if (variable instanceof SystemMessageData) {
            setMessage((SystemMessageData) variable);
            return true;
        }
        if (variable instanceof LibraryMessageListViewModel) {
            setViewModel((LibraryMessageListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
