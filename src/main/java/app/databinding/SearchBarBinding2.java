/*
 * Binds a search bar from six plain variables: left icon description and visibility, search text,
 * search type, and the search type button's text and description. Each setter stores its value,
 * sets one dirty bit, notifies the property id and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views whose masks match. invalidateAll
 * sets bit 0x40, which every mask includes, so a full bind refreshes everything and is the only
 * case that adjusts the button width.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import resources.DrawableResources;
import app.search.SearchType;
import app.ui.util.ViewUtils;

public final class SearchBarBinding2 extends SearchBarBinding {

    /**
     * Slots 4 to 11 are found by view id; slots 1 to 3 are the tagged views whose tags the
     * constructor clears, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 left icon description, 0x2 search text, 0x4 button text, 0x8 show left icon, 0x10
     * search type, 0x20 button description, 0x40 full invalidate.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inactiveSearchLayout, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.searchBarBorder, 7);
        sViewsWithIds.put(R.id.searchBarIcon, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.micButton, 10);
        sViewsWithIds.put(R.id.hintView, 11);
    }

    public SearchBarBinding2(DataBindingComponent bindingComponent, View componentRoot) {
        // 12 slots cover the root, three tagged views and the eight entries of sViewsWithIds.
        this(bindingComponent, componentRoot,
                ViewDataBinding.mapBindings(bindingComponent, componentRoot, 12, null, sViewsWithIds));
    }

    private SearchBarBinding2(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        super(bindingComponent, componentRoot, (ImageButton) bindings[3], (View) bindings[6],
                (RelativeLayout) bindings[4], (View) bindings[7], (SearchView) bindings[5],
                (MaterialButton) bindings[2], (TextView) bindings[1]);
        // -1 keeps every bit pending until invalidateAll replaces it with 0x40.
        this.dirtyFlags = -1L;
        // These four views are assigned after super returns, from slots filled through the id
        // table.
        searchIcon = (View) bindings[8];
        backButton = (View) bindings[9];
        micButton = (View) bindings[10];
        hintView = (View) bindings[11];
        leftIconButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        searchTypeButton.setTag(null);
        searchTextView.setTag(null);
        // Registers this binding on the root view under the library's dataBinding tag.
        componentRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long viewModelNDirtyFlags;
        synchronized (this) {
            viewModelNDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter call during the pass does not mix
        // values within it.
        String leftIconDescription = this.leftIconDescription;
        String searchText = this.searchText;
        String buttonText = this.buttonText;
        Boolean showLeftIcon = this.showLeftIcon;
        SearchType searchType = this.searchType;
        String buttonDescription = this.buttonDescription;
        // The false default is only used when 0x48 is clear, and then the view is not touched;
        // safeUnbox passes a null showLeftIcon as false.
        boolean leftIconVisible = (viewModelNDirtyFlags & 0x48L) != 0L ? ViewDataBinding.safeUnbox(showLeftIcon) : false;
        long iconDirtyFlags = viewModelNDirtyFlags & 0x50L;
        Drawable buttonIcon;
        if (iconDirtyFlags != 0L) {
            // Any value other than SEARCH, including null, selects ic_events. Example:
            // setSearchType(SearchType.SEARCH) sets bit 0x10, this picks ic_book, and
            // searchTypeButton.setIcon receives it under mask 0x50.
            boolean isSearch = searchType == SearchType.SEARCH;
            if (iconDirtyFlags != 0L) {
                viewModelNDirtyFlags |= isSearch ? 256L : 128L;
            }
            buttonIcon = DrawableResources.getDrawable(searchTypeButton.getContext(),
                    isSearch ? R.drawable.ic_book : R.drawable.ic_events);
        } else {
            buttonIcon = null;
        }
        long descriptionDirtyFlags = 0x60L & viewModelNDirtyFlags;
        // Content descriptions are only written when the build SDK level is at least 4.
        if ((viewModelNDirtyFlags & 0x41L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            leftIconButton.setContentDescription(leftIconDescription);
        }
        if ((0x48L & viewModelNDirtyFlags) != 0L) {
            // Visibility follows bit 0x8 or a full bind.
            ViewBindingAdapters.setVisible(leftIconButton, leftIconVisible);
        }
        if (descriptionDirtyFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            searchTypeButton.setContentDescription(buttonDescription);
        }
        if ((0x50L & viewModelNDirtyFlags) != 0L) {
            searchTypeButton.setIcon(buttonIcon);
        }
        if ((0x44L & viewModelNDirtyFlags) != 0L) {
            MaterialButton button = searchTypeButton;
            // In compact layouts the button text is set to an empty string whatever buttonText
            // holds.
            button.setText(ViewUtils.isCompactLayout(button.getContext()) ? "" : buttonText);
        }
        // No setter sets 0x40, so this width change happens only after invalidateAll.
        if ((0x40L & viewModelNDirtyFlags) != 0L) {
            View view = searchTypeButton;
            if (ViewUtils.isCompactLayout(view.getContext())) {
                // The width becomes ViewUtils.toPixels(48), written straight into the existing
                // layout params.
                view.getLayoutParams().width = ViewUtils.toPixels(48);
            }
        }
        if ((viewModelNDirtyFlags & 0x42L) != 0L) {
            // Mask 0x42 covers search text changes and full binds.
            TextBindingAdapter.setText(searchTextView, searchText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 3:
                setLeftIconDescription((String) variable);
                return true;
            case 41:
                setShowLeftIcon((Boolean) variable);
                return true;
            case 77:
                setSearchType((SearchType) variable);
                return true;
            case 86:
                setButtonDescription((String) variable);
                return true;
            case 87:
                setButtonText((String) variable);
                return true;
            case 91:
                setSearchText((String) variable);
                return true;
        }
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment is enough because every mask in executeBindings contains 0x40.
            dirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object dependencyValue, int dependencyId) {
        // Nothing is observed, so this always reports that no rebind is needed.
        return false;
    }
    @Override
    public final void setLeftIconDescription(String leftIconDescription) {
        this.leftIconDescription = leftIconDescription;
        synchronized(this) {
            // Bit 0x1 reaches only mask 0x41, the left icon button's content description.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setShowLeftIcon(Boolean showLeftIcon) {
        this.showLeftIcon = showLeftIcon;
        synchronized(this) {
            // Bit 0x8 drives the visibility update under mask 0x48.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setSearchType(SearchType searchType) {
        this.searchType = searchType;
        synchronized(this) {
            // Bit 0x10 drives the icon choice under mask 0x50.
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void setButtonDescription(String buttonDescription) {
        this.buttonDescription = buttonDescription;
        synchronized(this) {
            // Bit 0x20 drives the search type button's content description under mask 0x60.
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            // Bit 0x4 drives the button text under mask 0x44.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final void setSearchText(String searchText) {
        this.searchText = searchText;
        synchronized(this) {
            // Bit 0x2 drives the search text under mask 0x42.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }
}
