/*
 * Declares the search bar's views and the values its generated subclass binds. Every setter is
 * abstract, so storing a value in its protected field and pushing it to the views both happen in
 * that subclass. Callers inflate the layout, then feed the icon, texts and search type through the
 * setters. The four non-final view fields are not set by the constructor and stay null until
 * something assigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;

import app.search.SearchType;

/**
 * The search bar (custom_search_general_layout): the left icon, the inactive placeholder with its
 * text, the SearchView, and the search type button with its divider and border.
 * SearchBarBinding2 binds the values.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    public final ImageButton leftIconButton;
    public final View divider;
    public final RelativeLayout inactiveSearchLayout;
    public final View searchBarBorder;
    public final SearchView searchView;
    public final MaterialButton searchTypeButton;
    public final TextView searchTextView;
    // The views SearchFragmentObserver shows by the search state (set by SearchBarBinding2).
    public View searchIcon;
    public View backButton;
    public View micButton;
    public View hintView;

    /**
     * These hold the last values handed to the setters for the subclass to bind; showLeftIcon is a
     * boxed Boolean, so it can be null as well as true or false.
     */
    protected String leftIconDescription;
    protected String searchText;
    protected String buttonText;
    protected Boolean showLeftIcon;
    protected SearchType searchType;
    protected String buttonDescription;

    protected SearchBarBinding(Object bindingComponent, View root, ImageButton leftIconButton, View divider,
            RelativeLayout inactiveSearchLayout, View searchBarBorder, SearchView searchView,
            MaterialButton searchTypeButton, TextView searchTextView) {
        // Zero local fields: the bar observes no objects, and values reach the views only through
        // the setters.
        super(bindingComponent, root, 0);
        this.leftIconButton = leftIconButton;
        this.divider = divider;
        this.inactiveSearchLayout = inactiveSearchLayout;
        this.searchBarBorder = searchBarBorder;
        this.searchView = searchView;
        this.searchTypeButton = searchTypeButton;
        this.searchTextView = searchTextView;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; the cast throws ClassCastException unless the
        // layout's generated binding extends this class.
        return (SearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_search_general_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setLeftIconDescription(String leftIconDescription);

    public abstract void setShowLeftIcon(Boolean showLeftIcon);

    public abstract void setSearchType(SearchType searchType);

    public abstract void setButtonDescription(String buttonDescription);

    public abstract void setButtonText(String buttonText);

    public abstract void setSearchText(String searchText);
}
