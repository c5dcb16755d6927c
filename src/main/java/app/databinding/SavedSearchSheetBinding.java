/*
 * Holds the views of the save-search sheet and the search view model given to it, and inflates the
 * sheet's layout through the data binding library, whose mapper returns the generated subclass for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

/**
 * The save-search sheet (item_saved_search_sheet): close, the search's name and save.
 * ItemSavedSearchSheetBinding is the implementation the mapper builds.
 */
public abstract class SavedSearchSheetBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final EditText saveSearchEditText;
    public final Button saveSearchButton;

    public SavedSearchSheetBinding(Object bindingComponent, View root, ImageView closeButton, EditText saveSearchEditText, Button saveSearchButton) {
        // Zero local fields means no observable is registered, so no change inside a bound object
        // triggers a rebind here.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.saveSearchEditText = saveSearchEditText;
        this.saveSearchButton = saveSearchButton;
    }

    /**
     * Null until setViewModel is called; the getter returns whatever was last set.
     */
    protected SearchViewModel mViewModel;

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /** The search being saved: its view model labels the save button. */
    public void setViewModel(SearchViewModel viewModel) {
        mViewModel = viewModel;
    }

    public static SavedSearchSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, and the cast holds only if the layout
        // maps to a subclass of this type.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (SavedSearchSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_search_sheet, root, attachToRoot, component);
    }
}
