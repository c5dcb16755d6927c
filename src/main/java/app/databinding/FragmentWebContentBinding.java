/*
 * Binds the web content screen: the toolbar title comes from a LiveData on a WebContentViewModel,
 * and the page buttons follow a PaginationControls object. The flat view array from mapBindings is
 * regrouped into two nested holder classes, one for the results header and one for the pagination
 * row. Three dirty bits drive executeBindings: 1 for a new view model, 2 for new pagination
 * controls and 4 for a change of the observed title LiveData. The title block runs on 1 or 4, the
 * pagination block only on 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;
import app.search.PaginationControls;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.webcontent.WebContentViewModel;

/**
 * fragment_web_content: the tabs of one kind of web content, its results header and page buttons.
 * The toolbar shows the view model's title; the page buttons follow the pagination controls.
 */
public final class FragmentWebContentBinding extends ViewDataBinding {

    /** The results header: its group and the "first - last of count" text. */
    public static final class ResultsHeader {
        /**
         * Neither field is written by executeBindings; they are exposed so the fragment can fill
         * them.
         */
        public final View resultsHeaderGroup;
        public final TextView resultsCountText;

        ResultsHeader(View group, TextView countText) {
            this.resultsHeaderGroup = group;
            this.resultsCountText = countText;
        }
    }

    /** The page buttons: first page, previous page, the page text, next page. */
    public static final class PaginationButtons {
        /**
         * The row's container view from slot 8, kept beside its four children.
         */
        public final View root;
        public final Button backToFirstPageButton;
        public final Button backToPreviousPageButton;
        public final TextView pageText;
        public final Button moveToNextPageButton;

        PaginationButtons(View root, Button first, Button previous, TextView pageText, Button next) {
            this.root = root;
            this.backToFirstPageButton = first;
            this.backToPreviousPageButton = previous;
            this.pageText = pageText;
            this.moveToNextPageButton = next;
        }
    }

    /**
     * Slots 5 and 6 feed ResultsHeader and slots 8 to 12 feed PaginationButtons; the constructor
     * depends on this numbering.
     */
    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final LinearProgressIndicator pageProgressIndicator;
    public final NestedScrollView scrollView;
    public final ViewPager2 viewPager;
    public final ResultsHeader resultsHeader;
    public final PaginationButtons paginationButtons;

    public WebContentViewModel mViewModel;
    public PaginationControls mPaginationControls;

    /**
     * Bit 1 means a new view model, bit 2 new pagination controls, bit 4 a changed title LiveData.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.pageProgressIndicator, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.resultsHeaderGroup, 5);
        sViewsWithIds.put(R.id.resultsCountText, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.paginationButtons, 8);
        sViewsWithIds.put(R.id.backToFirstPageButton, 9);
        sViewsWithIds.put(R.id.backToPreviousPageButton, 10);
        sViewsWithIds.put(R.id.pageText, 11);
        sViewsWithIds.put(R.id.moveToNextPageButton, 12);
    }

    public FragmentWebContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentWebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the title LiveData at local id 0.
        super(bindingComponent, root, 1);
        this.toolbar = (Toolbar) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.pageProgressIndicator = (LinearProgressIndicator) bindings[3];
        this.scrollView = (NestedScrollView) bindings[4];
        this.resultsHeader = new ResultsHeader((View) bindings[5], (TextView) bindings[6]);
        this.viewPager = (ViewPager2) bindings[7];
        this.paginationButtons = new PaginationButtons((View) bindings[8], (Button) bindings[9], (Button) bindings[10], (TextView) bindings[11], (Button) bindings[12]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentWebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWebContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public WebContentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets bit 1, which reruns only the title block.
     */
    public void setViewModel(WebContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public PaginationControls getPaginationControls() {
        return mPaginationControls;
    }

    /**
     * Sets bit 2. The controls are read once per pass and not observed, so they must be set again
     * for the buttons to refresh.
     */
    public void setPaginationControls(PaginationControls paginationControls) {
        this.mPaginationControls = paginationControls;
        synchronized (this) {
            dirtyFlags |= 2;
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
        WebContentViewModel vm = mViewModel;
        if ((flags & 5) != 0) {
            // A null model unregisters any earlier title LiveData and clears the toolbar title.
            LiveData<String> title = vm != null ? vm.getTitleKey() : null;
            updateLiveDataRegistration(0, title);
            // Reads the current value here; later emissions arrive through onFieldChange as bit 4.
            toolbar.setTitle(title != null ? title.getValue() : null);
        }
        PaginationControls controls = mPaginationControls;
        // With null controls the buttons keep their last state.
        if ((flags & 2) != 0 && controls != null) {
            paginationButtons.pageText.setText(controls.getTitleText());
            paginationButtons.pageText.setContentDescription(controls.getTitleContentDescription());
            // Each of the three buttons is shown or removed by its own flag, independently of the
            // others.
            paginationButtons.backToFirstPageButton.setVisibility(controls.getHasFirstPage() ? View.VISIBLE : View.GONE);
            paginationButtons.backToFirstPageButton.setContentDescription(controls.getFirstPageContentDescription());
            paginationButtons.backToPreviousPageButton.setVisibility(controls.getHasPreviousPage() ? View.VISIBLE : View.GONE);
            paginationButtons.backToPreviousPageButton.setContentDescription(controls.getPreviousPageContentDescription());
            paginationButtons.moveToNextPageButton.setVisibility(controls.getHasNextPage() ? View.VISIBLE : View.GONE);
            paginationButtons.moveToNextPageButton.setContentDescription(controls.getNextPageContentDescription());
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
            // 3 sets the view model and pagination bits; the title block still runs because 3 & 5
            // is 1.
            dirtyFlags = 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by the value's type; the variable id is not consulted.
        if (variable instanceof WebContentViewModel) {
            setViewModel((WebContentViewModel) variable);
            return true;
        }
        if (variable instanceof PaginationControls) {
            setPaginationControls((PaginationControls) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the title LiveData emits, this sets bit 4 and returns true so the library
        // rebinds; with flags 4 the title block runs (4 & 5 = 4) while the pagination block is
        // skipped (4 & 2 = 0).
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
