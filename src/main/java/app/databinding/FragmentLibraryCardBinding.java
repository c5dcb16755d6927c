/*
 * Binds the library card screen to a view model set through setViewModel. The view model supplies
 * the toolbar's navigation description, the add-card button's text and a LiveData list of cards;
 * whether that list is empty switches between the content layout and the empty-state layout. Two
 * dirty bits share one lock: bit 1 comes from setViewModel and invalidateAll, and bit 2 comes from
 * the observed card list through onFieldChange. Each setter or change requests a rebind, and
 * executeBindings later takes and clears the bits and updates only the parts they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import bitmap.BitmapProvider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdapters;
import dismiss.DismissAction;
import androidx.lifecycle.LiveData;
import java.util.List;

/**
 * fragment_library_card: the saved cards in a pager with dots, or sign in / retry when there are none.
 */
public class FragmentLibraryCardBinding extends LibraryCardBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 stays the root,
     * and slots 1 to 7 are passed in this order to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public BitmapProvider mTabState;

    /**
     * Bit 1 means the view model was set or everything was invalidated; bit 2 means the observed
     * card list changed. The field is read and written only under the lock on this.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_button, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.empty_state_layout, 3);
        sViewsWithIds.put(R.id.retry_button, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    public FragmentLibraryCardBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentLibraryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[3],
                (MaterialButton) bindings[4], (TabLayout) bindings[5], (Toolbar) bindings[6], (ViewPager2) bindings[7]);
        root.setTag(null);
        // Clearing the root's tag and then storing this under the dataBinding key lets
        // DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 1 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setTabState(BitmapProvider tabState) {
        this.mTabState = tabState;
    }

    public LibraryCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setViewModel(LibraryCardViewModel viewModel) {
        this.viewModel = viewModel;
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
            // The bits are taken and cleared in one locked step, so a change that lands while
            // views are being set raises a new bit and a new pass instead of being lost.
            dirtyFlags = 0;
        }
        LibraryCardViewModel vm = viewModel;
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setNavigationContentDescription(vm.dismissLabel(DismissAction.BACK));
            // Looked up again on each pass; when the layout has no add_card_button, the text is
            // skipped.
            android.widget.TextView addCard = getRoot().findViewById(com.selsanex.sandiego.R.id.add_card_button);
            if (addCard != null) addCard.setText(vm.getSubtitleLabel());
        }
        if ((flags & 3) != 0) {
            // The cards once loaded: the pager when there are some, sign in / retry when there are none.
            LiveData<List<LibraryCard>> cards = vm != null ? vm.getCards() : null;
            // Observes the list as local field 0 and drops any list watched before, so a later
            // emit reaches onFieldChange. With a null view model the old list is only
            // unregistered.
            updateLiveDataRegistration(0, cards);
            // none is true only for a loaded, empty list. Example: a null value (not loaded yet)
            // gives none false, so the content shows and the empty state hides; a value of []
            // gives none true and the reverse.
            boolean none = cards != null && cards.getValue() != null && cards.getValue().isEmpty();
            ViewBindingAdapters.setVisible(contentLayout, !none);
            ViewBindingAdapters.setVisible(emptyStateLayout, none);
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
        // Only field 0, the card list, is observed. Returning true asks the library for a rebind,
        // which enters the flags & 3 branch through bit 2.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }
}
