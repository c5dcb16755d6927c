/*
 * Builds the item_saved_search_sheet binding on top of SavedSearchSheetBinding. The constructor
 * maps closeButton, saveSearchEditText and saveSearchButton, hands them to the parent class, and
 * tags the root with this binding. setViewModel stores the SearchViewModel through the parent and
 * schedules a pass, and executeBindings copies the view model's save label onto saveSearchButton.
 * A plain boolean tracks pending work: invalidateAll sets it and each pass clears it at the start.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

/** item_saved_search_sheet: the three views by id (indices 1-3 after the root); the save button's label from the view model. */
public final class ItemSavedSearchSheetBinding extends SavedSearchSheetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.saveSearchEditText, 2);
        sViewsWithIds.put(R.id.saveSearchButton, 3);
    }

    public ItemSavedSearchSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSavedSearchSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots to ImageView, EditText and Button, so the layout's views with those ids
        // must be of those types.
        super(bindingComponent, root, (ImageView) bindings[1], (EditText) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean dirty;

    @Override
    public void invalidateAll() {
        // Set before requestRebind so hasPendingBindings reports true until the pass runs.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        // The parent stores the view model, and invalidateAll then makes sure the new label gets
        // written.
        super.setViewModel(viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model is not set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With no view model, the button keeps its current text.
        if (mViewModel != null) {
            saveSearchButton.setText(mViewModel.getSaveSearchLabel());
        }
    }
}
