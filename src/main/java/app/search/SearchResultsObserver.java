/*
 * Pushes search-screen LiveData updates into a SearchFragment's views. One instance is made per
 * observed stream, with a fixed caseIndex. Index 0 receives a suggestions list and either fills
 * and shows the suggestions panel or hides it. Index 1 receives a ResultState and switches between
 * loading, results and empty presentation. Any other index receives a Boolean and may announce
 * that suggestions loaded. View work that goes through the fragment's binding is skipped while the
 * binding is null, but calls on the fragment itself, such as updateSaveButton and trackPage, still
 * run.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.SearchMainContentLayoutBinding;
import app.databinding.FragmentSearchBinding;
import app.databinding.SearchBarBinding;
import searchadapters.SearchSuggestionsAdapter;
import viewstate.ResultState;
import app.strings.SearchStringKey;
import app.ui.util.ViewUtils;

import com.selsanex.core.datamodels.AnalyticsScreenName;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;

import java.util.Collection;
import java.util.List;

public final class SearchResultsObserver implements Observer {
    public final SearchFragment fragment;
    /**
     * Fixed at construction; 0 and 1 have their own branches and every other value uses the
     * default branch.
     */
    public final int caseIndex;

    public SearchResultsObserver(SearchFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    // caseIndex selects which observed value this instance handles.
    @Override
    public final void onChanged(Object o) {
        SearchFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                List list = (List) o;
                int i = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean z = true;
                Collection collection = list;
                // z stays true for a null or empty list, and both go to hideSuggestions; e.g. a
                // three-item list sets z false and fills the panel.
                if (collection != null && !collection.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                    SearchSuggestionsAdapter searchSuggestionsAdapter = fragment.searchSuggestionsAdapter;
                    View view = null;
                    // An unset adapter makes the Kotlin runtime throw
                    // UninitializedPropertyAccessException rather than silently skipping the
                    // update.
                    if (searchSuggestionsAdapter != null) {
                        searchSuggestionsAdapter.setItems(list);
                        // Replaces the adapter's items and redraws the entire list.
                        searchSuggestionsAdapter.notifyDataSetChanged();
                        FragmentSearchBinding fragmentSearchBinding = fragment.binding;
                        SearchBarBinding searchBarBinding;
                        SearchView searchView = (fragmentSearchBinding == null || (searchBarBinding = fragmentSearchBinding.inputSearchLayout) == null) ? null : searchBarBinding.searchView;
                        if (searchView != null) {
                            // Expands the search view so the suggestions appear under an open
                            // query field.
                            searchView.setIconified(false);
                        }
                        FragmentSearchBinding fragmentSearchBinding2 = fragment.binding;
                        if (fragmentSearchBinding2 != null) {
                            ViewDataBinding suggestionsLayoutBinding = fragmentSearchBinding2.suggestionsLayout;
                            if (suggestionsLayoutBinding != null) {
                                view = suggestionsLayoutBinding.getRoot();
                            }
                        }
                        // The suggestions panel is shown only when both the binding and its
                        // suggestions layout exist.
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        // Suggestions and saved searches are not shown together, so showing
                        // suggestions hides the saved list.
                        fragment.hideSavedSearches();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchSuggestionsAdapter");
                        throw null;
                    }
                } else {
                    fragment.hideSuggestions();
                }
                return;
            case 1:
                int i2 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading passes the view model's loading label to ViewUtils.announce on the root
                // view. It also hides both overlays, leaving the results area.
                if (o instanceof ResultState.Loading) {
                    ViewDataBinding viewDataBinding = fragment.binding;
                    View rootView;
                    if (viewDataBinding != null && (rootView = viewDataBinding.getRoot()) != null) {
                        ViewUtils.announce(rootView, fragment.getViewModel().getLoadingLabel());
                    }
                    fragment.hideSuggestions();
                    fragment.hideSavedSearches();
                } else if (o instanceof ResultState.Success) {
                    // Success hides any earlier empty message before the overlays are closed.
                    FragmentSearchBinding fragmentSearchBinding3 = fragment.binding;
                    SearchMainContentLayoutBinding contentLayoutBinding;
                    if (fragmentSearchBinding3 != null && (contentLayoutBinding = fragmentSearchBinding3.contentLayout) != null) {
                        TextView textView = contentLayoutBinding.emptyText;
                        if (textView != null) {
                            ViewUtils.hide(textView);
                        }
                    }
                    fragment.hideSuggestions();
                    fragment.hideSavedSearches();
                    // The save button is reset only when the screen was reached from HOME; other
                    // origins leave it as it was.
                    if (fragment.getNavArgs().getFrom() == NavigatedFrom.HOME) {
                        fragment.updateSaveButton(false, false);
                    }
                    // Each successful result records a SEARCH page view through the shared view
                    // model.
                    fragment.getSharedViewModel().trackPage(AnalyticsScreenName.SEARCH, false, null, null);
                } else if (o instanceof ResultState.ErrorState) {
                    // The empty / no-results state: its title in the empty text, in place of the list and the last count.
                    if (fragment.binding != null && fragment.binding.contentLayout != null) {
                        fragment.binding.contentLayout.countLabel.setText(null);
                        fragment.binding.contentLayout.emptyText.setText(((ResultState.ErrorState) o).getTitle());
                        fragment.binding.contentLayout.emptyText.setVisibility(View.VISIBLE);
                        fragment.binding.contentLayout.resultsView.setVisibility(View.GONE);
                    }
                    // Runs even when there is no binding: it updates the save button with the
                    // second flag true and marks the fragment for reload.
                    fragment.updateSaveButton(false, true);
                    fragment.needsReload = true;
                    fragment.hideSuggestions();
                    fragment.hideSavedSearches();
                }
                // A ResultState of any other subtype matches none of the branches and leaves the
                // screen unchanged.
                return;
            default:
                // Reached for every caseIndex except 0 and 1. A null Boolean fails the Kotlin
                // not-null check with an exception before anything is announced.
                Boolean bool = (Boolean) o;
                int i3 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "shouldAnnounce");
                // Only true announces. The text is the view model's string for the
                // SEARCH_SUGGESTIONS_LOADED key, spoken on the binding's root view.
                if (bool.booleanValue()) {
                    ViewDataBinding viewDataBinding3 = fragment.binding;
                    View view2;
                    if (viewDataBinding3 != null && (view2 = viewDataBinding3.getRoot()) != null) {
                        SearchViewModel viewModel = fragment.getViewModel();
                        ViewUtils.announce(view2, viewModel.getString(SearchStringKey.SEARCH_SUGGESTIONS_LOADED.getKey()));
                    }
                }
        }
    }
}
