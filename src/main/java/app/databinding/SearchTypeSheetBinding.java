/*
 * Binds the search type sheet's labels from a SearchViewModel. setViewModel stores it, marks the
 * binding dirty and requests a rebind, and executeBindings builds the row texts and the close
 * description from it. The two rows and their radio buttons are only mapped here; their checked
 * state and clicks are not bound by this class.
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
import app.search.CatalogTypeLabelProvider;
import app.search.CloseLabelProvider;
import app.strings.SearchStringKey;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

/**
 * The search type sheet (item_switch_search_type_layout): close, then catalog and events, each a row
 * with its radio. ItemSwitchSearchTypeLayoutBinding is the name the mapper builds.
 */
public class SearchTypeSheetBinding extends ViewDataBinding {
    /**
     * Maps the five ids to slots 1 to 5 of the six-slot array; slot 0 is not used.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.catalogRow, 2);
        sViewsWithIds.put(R.id.searchRadioButton, 3);
        sViewsWithIds.put(R.id.eventsRow, 4);
        sViewsWithIds.put(R.id.eventsRadioButton, 5);
    }

    public final View closeButton;
    public final TextView catalogRow;
    public final MaterialButton searchRadioButton;
    public final TextView eventsRow;
    public final MaterialButton eventsRadioButton;
    public SearchViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public SearchTypeSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    protected SearchTypeSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // closeButton is kept as a plain View, so a view of any type with that id casts without
        // error; the other four casts throw ClassCastException on a different type.
        closeButton = (View) bindings[1];
        catalogRow = (TextView) bindings[2];
        searchRadioButton = (MaterialButton) bindings[3];
        eventsRow = (TextView) bindings[4];
        eventsRadioButton = (MaterialButton) bindings[5];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static SearchTypeSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SearchTypeSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_search_type_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SearchViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Sets a dirty bit and asks for a rebind; the labels change on the next pass, not
            // inside this call.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        // Until a view model is set, nothing is written and the rows keep whatever text they
        // already had.
        if (viewModel == null) {
            return;
        }
        // Each label comes from the view model: the catalog row and the close description through
        // their provider classes, and the events row by translating the SEARCH_TYPE_EVENTS key.
        catalogRow.setText(new CatalogTypeLabelProvider(viewModel).invoke());
        eventsRow.setText(viewModel.translate(SearchStringKey.SEARCH_TYPE_EVENTS.getKey()));
        closeButton.setContentDescription(new CloseLabelProvider(viewModel).invoke());
    }
}
