/*
 * Binds the library messages screen to LibraryMessageListViewModel. The toolbar's title comes from
 * translating a general-strings key, and the observed MessagesState decides whether a state text
 * is shown. setViewModel sets dirty bit 1 and a change of the state LiveData sets bit 2, and
 * either one makes executeBindings redo the whole binding. The RecyclerView is only exposed;
 * nothing here fills it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.state.MessagesState;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;

/**
 * fragment_library_message_list: the toolbar, the messages, and the view model's state message
 * (no messages, or why they could not be loaded) in place of the list.
 */
public final class FragmentLibraryMessageListBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar libraryMessageToolbar;
    public final TextView messagesStateText;
    public final RecyclerView messageList;

    public LibraryMessageListViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.libraryMessageToolbar, 1);
        sViewsWithIds.put(R.id.messagesStateText, 2);
        sViewsWithIds.put(R.id.messageList, 3);
    }

    public FragmentLibraryMessageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLibraryMessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the state LiveData.
        super(bindingComponent, root, 1);
        this.libraryMessageToolbar = (Toolbar) bindings[1];
        this.messagesStateText = (TextView) bindings[2];
        this.messageList = (RecyclerView) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentLibraryMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLibraryMessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_message_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LibraryMessageListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LibraryMessageListViewModel viewModel) {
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
            dirtyFlags = 0;
        }
        LibraryMessageListViewModel vm = mViewModel;
        // Both the view-model bit and the state bit lead here, so the title is set again even when
        // only the state changed.
        if ((flags & 3) != 0) {
            // A null view model clears the title.
            libraryMessageToolbar.setTitle(vm != null ? vm.translate(app.strings.GeneralStrings.LIBRARY_MESSAGE_TITLE.getKey()) : null);
            LiveData<MessagesState> state = vm != null ? vm.getState() : null;
            // Watches the state as local field 0, so onFieldChange sets bit 2 on each new value.
            updateLiveDataRegistration(0, state);
            MessagesState value = state != null ? state.getValue() : null;
            // Only the Message variant of MessagesState shows text. Example: a null value or any
            // other variant gives isMessage false, so the text is cleared and the view is GONE; a
            // Message shows its title and the view becomes VISIBLE.
            boolean isMessage = value instanceof MessagesState.Message;
            messagesStateText.setText(isMessage ? ((MessagesState.Message) value).getTitle() : null);
            messagesStateText.setVisibility(isMessage ? View.VISIBLE : View.GONE);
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
            // Set to 1, so the next pass runs the single branch in full.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepted for any variableId when the object is a LibraryMessageListViewModel.
        if (variable instanceof LibraryMessageListViewModel) {
            setViewModel((LibraryMessageListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for field 0 makes the library schedule the rebind that bit 2 asks for.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
