/*
 * Binds home's header: the greeting text follows the HomeViewModel's personalized-title LiveData,
 * and the message button's spoken description follows its system-message LiveData. Six views are
 * mapped by id, and only these two are written here. Dirty bit 1 means a new model and makes both
 * blocks run. Bit 2 marks a title change and bit 4 a message change, each set by onFieldChange for
 * the matching LiveData, so only the affected view is rewritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;

/**
 * home_action_bar: home's header. The greeting follows the view model's personalized title; the
 * messages button reads out how many messages are unread.
 */
public final class HomeActionBarBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ImageView bannerImage;
    public final TextView personalizedTitleText;
    public final ImageButton libraryMessageImageButton;
    public final ImageButton libraryCardImageButton;
    public final ImageButton settingsImageButton;
    public final ImageButton checkoutImageButton;

    public HomeViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerImage, 1);
        sViewsWithIds.put(R.id.personalizedTitleText, 2);
        sViewsWithIds.put(R.id.libraryMessageImageButton, 3);
        sViewsWithIds.put(R.id.libraryCardImageButton, 4);
        sViewsWithIds.put(R.id.settingsImageButton, 5);
        sViewsWithIds.put(R.id.checkoutImageButton, 6);
    }

    public HomeActionBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomeActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the title LiveData, 1 for the message LiveData.
        super(bindingComponent, root, 2);
        this.bannerImage = (ImageView) bindings[1];
        this.personalizedTitleText = (TextView) bindings[2];
        this.libraryMessageImageButton = (ImageButton) bindings[3];
        this.libraryCardImageButton = (ImageButton) bindings[4];
        this.settingsImageButton = (ImageButton) bindings[5];
        this.checkoutImageButton = (ImageButton) bindings[6];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static HomeActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeActionBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_action_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets bit 1, which reruns both blocks and re-registers both LiveData objects.
     */
    public void setViewModel(HomeViewModel viewModel) {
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
        HomeViewModel vm = mViewModel;
        if ((flags & 3) != 0) {
            LiveData<String> title = vm != null ? vm.getPersonalizedTitleLiveData() : null;
            // Registration at slot 0 replaces any earlier title LiveData; a null model unregisters
            // it and clears the text.
            updateLiveDataRegistration(0, title);
            personalizedTitleText.setText(title != null ? title.getValue() : null);
        }
        if ((flags & 5) != 0) {
            LiveData<String> messages = vm != null ? vm.getSystemMessageText() : null;
            updateLiveDataRegistration(1, messages);
            // The message text becomes only the content description, so screen readers announce it
            // while the button shows no text.
            libraryMessageImageButton.setContentDescription(messages != null ? messages.getValue() : null);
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
            // Only bit 1 is needed, since it passes both the 3 test and the 5 test.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by the value's type; the variable id is not consulted.
        if (variable instanceof HomeViewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                // Example: the message LiveData (slot 1) emits and bit 4 is set; the rebind passes
                // 4 & 5 = 4 but not 4 & 3 = 0, so only the description changes.
                dirtyFlags |= localFieldId == 0 ? 2 : 4;
            }
            return true;
        }
        return false;
    }
}
