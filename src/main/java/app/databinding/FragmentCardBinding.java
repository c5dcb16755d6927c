/*
 * Binds one library card page: texts come from a CardViewModel and the active state of a
 * LibraryCard, and a nested ContentLibraryCardBinding receives the card and a BitmapProvider. Each
 * of the four setters stores its value, sets dirty bit 1 and requests a rebind. executeBindings
 * then clears the flags and, if bit 1 was set, fills this layout, pushes the provider and card
 * into the nested binding and runs that binding at once. setVariable accepts nothing, so values
 * must come through the typed setters.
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
import bitmap.BitmapProvider;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;

/**
 * fragment_card: one page of the card pager: title, in-use badge, expiry line and the card itself.
 */
public class FragmentCardBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot for mapBindings; slot 0 is the root, so 5 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView titleText;
    public final TextView activeBadge;
    public final TextView expiryText;
    public final ContentLibraryCardBinding libraryCardView;

    public BitmapProvider mBitmapProvider;
    public LibraryCardViewModel mLibraryCardViewModel;
    public CardViewModel mCardViewModel;
    public LibraryCard mLibraryCard;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.active_badge, 2);
        sViewsWithIds.put(R.id.expiry_text, 3);
        sViewsWithIds.put(R.id.library_card_view, 4);
    }

    public FragmentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    protected FragmentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.activeBadge = (TextView) bindings[2];
        this.expiryText = (TextView) bindings[3];
        // Wraps the included card view in its own binding, built with the same component, so its
        // views are reached through libraryCardView.
        this.libraryCardView = new ContentLibraryCardBinding(bindingComponent, (View) bindings[4]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the library with the default component. The result is cast, so the
        // layout must produce this class or a subclass such as the landscape one.
        return (FragmentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public BitmapProvider getBitmapProvider() {
        return mBitmapProvider;
    }

    public void setBitmapProvider(BitmapProvider bitmapProvider) {
        this.mBitmapProvider = bitmapProvider;
        synchronized (this) {
            // All four variables share bit 1, so setting any one of them rebinds the whole page.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public LibraryCardViewModel getLibraryCardViewModel() {
        return mLibraryCardViewModel;
    }

    public void setLibraryCardViewModel(LibraryCardViewModel libraryCardViewModel) {
        this.mLibraryCardViewModel = libraryCardViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public CardViewModel getCardViewModel() {
        return mCardViewModel;
    }

    public void setCardViewModel(CardViewModel cardViewModel) {
        this.mCardViewModel = cardViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public LibraryCard getLibraryCard() {
        return mLibraryCard;
    }

    public void setLibraryCard(LibraryCard libraryCard) {
        this.mLibraryCard = libraryCard;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // pass sets a fresh bit for the next pass rather than being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CardViewModel vm = mCardViewModel;
        LibraryCard card = mLibraryCard;
        if ((flags & 1) != 0) {
            // The texts need both the model and the card. If either is null the texts keep their
            // previous values, but the nested binding below is still updated.
            if (vm != null && card != null) {
                titleText.setText(vm.getFirstLazy());
                activeBadge.setText(vm.getSecondLazy());
                // Example: an active card shows the badge, labels the switch button with the
                // eighth string and disables it. An inactive card hides the badge with GONE, so it
                // takes no space, shows the seventh string and enables the button.
                activeBadge.setVisibility(card.getActive() ? View.VISIBLE : View.GONE);
                expiryText.setText(vm.getSixthLazy());
                libraryCardView.cardImage.setContentDescription(vm.getThirdLazy());
                libraryCardView.switchAccountButton.setText(card.getActive() ? vm.getEighthLazy() : vm.getSeventhLazy());
                libraryCardView.switchAccountButton.setEnabled(!card.getActive());
                libraryCardView.dismissButton.setText(vm.getNinthLazy());
            }
            // The provider and the card are handed over even when null, and executePendingBindings
            // runs the nested binding now instead of on its next frame.
            libraryCardView.setBitmapProvider(mBitmapProvider);
            libraryCardView.setLibraryCard(card);
            libraryCardView.executePendingBindings();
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
        // Returns false for every variable, so layout-level variable setting has no effect here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
