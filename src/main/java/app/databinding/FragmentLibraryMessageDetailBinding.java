/*
 * Shows one system message from LibraryMessageDetailViewModel. setViewModel or setVariable stores
 * the view model and sets dirty bit 1, and a change of the observed message LiveData sets bit 2
 * through onFieldChange. Either bit makes executeBindings register the LiveData again and copy the
 * current message's title, source and text into the three TextViews. The state these passes share
 * is mViewModel and dirtyFlags, with the flags guarded by the lock on this.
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
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel;

/**
 * fragment_library_message_detail: the view model's message (title, source, text), kept in step
 * with its systemMessageLiveData.
 */
public final class FragmentLibraryMessageDetailBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView messageTitle;
    public final TextView messageSource;
    public final TextView messageText;

    public LibraryMessageDetailViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.messageTitle, 2);
        sViewsWithIds.put(R.id.messageSource, 3);
        sViewsWithIds.put(R.id.messageText, 4);
    }

    public FragmentLibraryMessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLibraryMessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, local field 0, which the message LiveData uses.
        super(bindingComponent, root, 1);
        this.toolbar = (Toolbar) bindings[1];
        this.messageTitle = (TextView) bindings[2];
        this.messageSource = (TextView) bindings[3];
        this.messageText = (TextView) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentLibraryMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentLibraryMessageDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_message_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LibraryMessageDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LibraryMessageDetailViewModel viewModel) {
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
            // Flags are taken and cleared together, so a change that arrives during binding starts
            // another pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LibraryMessageDetailViewModel vm = mViewModel;
        // One branch serves both bits, so a new view model and a new message value redo the same
        // work.
        if ((flags & 3) != 0) {
            LiveData<SystemMessageData> live = vm != null ? vm.getSystemMessageLiveData() : null;
            // Switches the observer to the current view model's LiveData, or drops it when the
            // view model is null.
            updateLiveDataRegistration(0, live);
            // A null view model, a null LiveData or a value not yet set all give null, which
            // clears the three texts rather than keeping the last message.
            SystemMessageData message = live != null ? live.getValue() : null;
            messageTitle.setText(message != null ? message.getTitle() : null);
            messageSource.setText(message != null ? message.getSource() : null);
            messageText.setText(message != null ? message.getMessage() : null);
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
            // Assigns rather than ORs, so bit 2 is dropped; bit 1 leads into the same branch
            // anyway.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any view model instance is accepted whatever variableId is; anything else returns false
        // so the caller knows it was not taken.
        if (variable instanceof LibraryMessageDetailViewModel) {
            setViewModel((LibraryMessageDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the message LiveData registered in executeBindings.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
