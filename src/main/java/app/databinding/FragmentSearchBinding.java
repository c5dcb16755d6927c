/*
 * Binds the search screen: the toolbar, the search bar and the content area. Child bindings are
 * built for the included layouts: main results, suggestions, browse categories, and saved searches
 * with their loading layout. Apart from mapping views, the binding does one thing, on the pass
 * after invalidateAll: bit 0x2 is set there, and executeBindings calls setShowLeftIcon(true) on
 * the search bar binding. setViewModel stores the model and raises 0x1, which executeBindings does
 * not test, so a new model leads to a pass that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

/**
 * The search screen (fragment_search): toolbar, the search bar, then the results, the suggestions, the
 * browse categories or the saved searches.
 */
public class FragmentSearchBinding extends ViewDataBinding {
    /**
     * Thirteen ids fill slots 1 to 13; slot 0 is the root, so mapBindings gets 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchIcon, 2);
        sViewsWithIds.put(R.id.searchBar, 3);
        sViewsWithIds.put(R.id.inputSearchLayout, 4);
        sViewsWithIds.put(R.id.clearText, 5);
        sViewsWithIds.put(R.id.searchContent, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.suggestionsLayout, 8);
        sViewsWithIds.put(R.id.searchCategoriesLayout, 9);
        sViewsWithIds.put(R.id.savedSearchContent, 10);
        sViewsWithIds.put(R.id.savedSearchesLayout, 11);
        sViewsWithIds.put(R.id.savedSearchesBinding, 12);
        sViewsWithIds.put(R.id.emptyView, 13);
    }

    public final Toolbar toolbar;
    public final ImageView searchIcon;
    public final LinearLayout searchBar;
    /**
     * Declared as SearchBarBinding but holds the SearchBarBinding2 built in the constructor, so
     * code using this field sees only SearchBarBinding's members.
     */
    public final SearchBarBinding inputSearchLayout;
    public final TextView clearText;
    public final FrameLayout searchContent;
    public final SearchMainContentLayoutBinding contentLayout;
    public final SearchSuggestionsContentLayoutBinding suggestionsLayout;
    public final BrowseCategoriesListBinding searchCategoriesLayout;
    public final LinearLayout savedSearchContent;
    /**
     * Same binding type as searchCategoriesLayout but built over a different view, so the two are
     * separate instances.
     */
    public final BrowseCategoriesListBinding savedSearchesLayout;
    public final CustomSearchLoadingLayoutBinding savedSearchesBinding;
    public final TextView emptyView;
    public SearchViewModel mViewModel;
    /**
     * 0x1 means the view model was set and 0x2 a full invalidate; the value is -1 until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    protected FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so nothing in the model is watched.
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        searchIcon = (ImageView) bindings[2];
        searchBar = (LinearLayout) bindings[3];
        // Each included layout gets its own binding over the view found in its slot. This
        // binding's invalidateAll, executeBindings and hasPendingBindings do not touch these
        // children.
        inputSearchLayout = new SearchBarBinding2(bindingComponent, (View) bindings[4]);
        clearText = (TextView) bindings[5];
        searchContent = (FrameLayout) bindings[6];
        contentLayout = new SearchMainContentLayoutBinding(bindingComponent, (View) bindings[7]);
        suggestionsLayout = new SearchSuggestionsContentLayoutBinding(bindingComponent, (View) bindings[8]);
        searchCategoriesLayout = new BrowseCategoriesListBinding(bindingComponent, (View) bindings[9]);
        savedSearchContent = (LinearLayout) bindings[10];
        savedSearchesLayout = new BrowseCategoriesListBinding(bindingComponent, (View) bindings[11]);
        savedSearchesBinding = new CustomSearchLoadingLayoutBinding(bindingComponent, (View) bindings[12]);
        emptyView = (TextView) bindings[13];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SearchViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x2, dropping any pending 0x1; 0x2 is the bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id; the model can only be set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The search bar shows its left icon, the barcode scanner's button (SearchFragment opens the scanner from it).
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when 0x2 is set, which happens after construction and again on each later
            // invalidateAll.
            inputSearchLayout.setShowLeftIcon(true);
        }
    }
}
