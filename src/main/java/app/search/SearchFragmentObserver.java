/*
 * Reacts to three kinds of observed values for a search fragment, picking its branch by the kind
 * given at construction. Kind 0 takes search results, loads their bibs into the results adapter,
 * and updates result views, tracking and overlays. Kind 1 takes a UI state and shows or hides the
 * search bar pieces and the empty view. Any other kind takes the saved-search list and drives that
 * panel. Every view is reached through the fragment's nullable binding, so a missing binding or
 * sub-layout skips that view update rather than failing.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.SearchResults;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import java.util.List;

import app.callbacks2.ViewPostRunnable;
import app.databinding.SearchMainContentLayoutBinding;
import app.databinding.FragmentSearchBinding;
import app.databinding.SearchBarBinding;
import analytics.LoadState;
import searchadapters.SearchResultsAdapter;
import app.savedsearch.SavedSearchAdapter;
import app.ui.util.ViewUtils;

public final class SearchFragmentObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged: 0 for search results, 1 for UI state, any other value for
     * saved searches.
     */
    public final int kind;
    public final SearchFragment fragment;

    public SearchFragmentObserver(SearchFragment searchFragment, int i10) {
        this.kind = i10;
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i10 = this.kind;
        SearchFragment searchFragment = this.fragment;
        // Scratch holder for a looked-up view. It stays null when the binding chain is broken,
        // which turns the following visibility step into a no-op.
        Object obj = null;
        // Starts true. Each branch that uses it clears it when its condition fails, then turns it
        // into VISIBLE or GONE.
        boolean z10 = true;
        switch (i10) {
            case 0:
                SearchResults searchResults = (SearchResults) value;
                int i11 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // A null results value returns at once, leaving the adapter and views as they
                // were.
                if (searchResults != null) {
                    List bibs = searchResults.getBibs();
                    // A null bib list is treated as empty, so the adapter receives an empty list
                    // and the results view is set from that instead of failing.
                    if (bibs == null) {
                        bibs = kotlin.collections.CollectionsKt.emptyList();
                    }
                    SearchResultsAdapter searchResultsAdapter = searchFragment.searchAdapter;
                    if (searchResultsAdapter != null) {
                        searchResultsAdapter.setItems(bibs);
                        searchResultsAdapter.notifyDataSetChanged();
                        FragmentSearchBinding fragmentSearchBinding = searchFragment.binding;
                        SearchMainContentLayoutBinding contentLayoutBinding;
                        if (!(fragmentSearchBinding == null || (contentLayoutBinding = fragmentSearchBinding.contentLayout) == null)) {
                            obj = contentLayoutBinding.resultsView;
                        }
                        // The results view's visibility comes from ViewUtils.toVisibility, applied
                        // to whether any bib arrived.
                        if (obj != null) {
                            ((View) obj).setVisibility(ViewUtils.toVisibility(!bibs.isEmpty()));
                        }
                        // Work is posted to the results container only after a submitted query. It
                        // then runs later from the view's message queue rather than inline.
                        if (searchFragment.querySubmitted) {
                            FragmentSearchBinding fragmentSearchBinding2 = searchFragment.binding;
                            SearchMainContentLayoutBinding contentLayoutBinding2;
                            View view;
                            if (!(fragmentSearchBinding2 == null || (contentLayoutBinding2 = fragmentSearchBinding2.contentLayout) == null || (view = contentLayoutBinding2.resultsContainer) == null)) {
                                view.post(new ViewPostRunnable(view, 15, searchFragment));
                            }
                        }
                        FragmentSearchBinding fragmentSearchBinding3 = searchFragment.binding;
                        SearchMainContentLayoutBinding contentLayoutBinding3;
                        TextView textView;
                        if (!(fragmentSearchBinding3 == null || (contentLayoutBinding3 = fragmentSearchBinding3.contentLayout) == null || (textView = contentLayoutBinding3.countLabel) == null)) {
                            ViewUtils.updateLabel(textView);
                        }
                        // Rendering is marked finished before the suggestion, saved-search and
                        // keyboard overlays are hidden. These steps run for every non-null result,
                        // even when the bib list is empty.
                        searchFragment.getViewModel().trackSearchRender(LoadState.FINISH);
                        searchFragment.hideSuggestions();
                        searchFragment.hideSavedSearches();
                        searchFragment.hideKeyboard();
                        return;
                    }
                    // Reaching here means searchAdapter was never assigned. Kotlin's
                    // uninitialized-property exception is thrown, so results must not be observed
                    // before the fragment sets up its adapter.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                    throw null;
                }
                return;
            case 1:
                SearchUiState searchUiState = (SearchUiState) value;
                int i12 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Input shows the search bar and hides the empty view, then splits on isActive.
                // Active shows and expands the SearchView and hides the search icon; inactive does
                // the reverse.
                if (searchUiState instanceof SearchUiState.Input) {
                    FragmentSearchBinding fragmentSearchBinding4 = searchFragment.binding;
                    SearchBarBinding searchBarBinding2;
                    View view6 = (fragmentSearchBinding4 == null || (searchBarBinding2 = fragmentSearchBinding4.inputSearchLayout) == null) ? null : searchBarBinding2.getRoot();
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                    FragmentSearchBinding fragmentSearchBinding5 = searchFragment.binding;
                    View view7 = fragmentSearchBinding5 != null ? fragmentSearchBinding5.emptyView : null;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                    }
                    boolean z11 = ((SearchUiState.Input) searchUiState).isActive();
                    FragmentSearchBinding fragmentSearchBinding6 = searchFragment.binding;
                    SearchBarBinding searchBarBinding3;
                    SearchView searchView;
                    if (!(fragmentSearchBinding6 == null || (searchBarBinding3 = fragmentSearchBinding6.inputSearchLayout) == null || (searchView = searchBarBinding3.searchView) == null)) {
                        // 0 and 8 are View.VISIBLE and View.GONE.
                        searchView.setVisibility(z11 ? 0 : 8);
                        if (z11) {
                            // setIconified(false) opens the SearchView's text field. An inactive
                            // state does not iconify it again here; it only hides it.
                            searchView.setIconified(false);
                        }
                    }
                    FragmentSearchBinding fragmentSearchBinding7 = searchFragment.binding;
                    SearchBarBinding searchBarBinding4;
                    View view8 = (fragmentSearchBinding7 == null || (searchBarBinding4 = fragmentSearchBinding7.inputSearchLayout) == null) ? null : searchBarBinding4.searchIcon;
                    if (view8 != null) {
                        view8.setVisibility(!z11 ? 0 : 8);
                    }
                    // The back button, mic button and hint follow isActive only when the
                    // search-type switch is shown. Otherwise they keep whatever visibility they
                    // already had.
                    if (((Boolean) searchFragment.getViewModel().getShowSearchTypeSwitch().getValue()).booleanValue()) {
                        FragmentSearchBinding fragmentSearchBinding8 = searchFragment.binding;
                        SearchBarBinding searchBarBinding5;
                        View view9 = (fragmentSearchBinding8 == null || (searchBarBinding5 = fragmentSearchBinding8.inputSearchLayout) == null) ? null : searchBarBinding5.backButton;
                        if (view9 != null) {
                            view9.setVisibility(z11 ? 0 : 8);
                        }
                        FragmentSearchBinding fragmentSearchBinding9 = searchFragment.binding;
                        SearchBarBinding searchBarBinding6;
                        View view10 = (fragmentSearchBinding9 == null || (searchBarBinding6 = fragmentSearchBinding9.inputSearchLayout) == null) ? null : searchBarBinding6.micButton;
                        if (view10 != null) {
                            view10.setVisibility(z11 ? 0 : 8);
                        }
                        FragmentSearchBinding fragmentSearchBinding10 = searchFragment.binding;
                        SearchBarBinding searchBarBinding7;
                        if (!(fragmentSearchBinding10 == null || (searchBarBinding7 = fragmentSearchBinding10.inputSearchLayout) == null)) {
                            obj = searchBarBinding7.hintView;
                        }
                        if (obj != null) {
                            // z10 ends equal to isActive here, so the hint is visible exactly when
                            // the input is active.
                            if (!z11) {
                                z10 = false;
                            }
                            ((View) obj).setVisibility(z10 ? 0 : 8);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (searchUiState instanceof SearchUiState.Idle) {
                    FragmentSearchBinding fragmentSearchBinding11 = searchFragment.binding;
                    SearchBarBinding searchBarBinding8;
                    View view11 = (fragmentSearchBinding11 == null || (searchBarBinding8 = fragmentSearchBinding11.inputSearchLayout) == null) ? null : searchBarBinding8.getRoot();
                    if (view11 != null) {
                        view11.setVisibility(View.GONE);
                    }
                    FragmentSearchBinding fragmentSearchBinding12 = searchFragment.binding;
                    View emptyView;
                    if (!(fragmentSearchBinding12 == null || (emptyView = fragmentSearchBinding12.emptyView) == null)) {
                        obj = emptyView;
                    }
                    if (obj != null) {
                        ((View) obj).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Kotlin's null checks below throw on a null list. The second check runs whether
                // or not the panel layout exists.
                List list2 = (List) value;
                int i13 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                FragmentSearchBinding fragmentSearchBinding13 = searchFragment.binding;
                ViewDataBinding viewDataBinding;
                if (!(fragmentSearchBinding13 == null || (viewDataBinding = fragmentSearchBinding13.savedSearchesLayout) == null)) {
                    obj = viewDataBinding.getRoot();
                }
                if (obj != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "savedSearches");
                    // The panel is shown only when all four conditions hold: the list is
                    // non-empty, the current tab is SEARCH, the load state is not
                    // SearchTarget.BIB, and search categories are disabled. For example, a SEARCH
                    // tab with two saved searches but categories enabled stays GONE.
                    if (!(!list2.isEmpty() && searchFragment.getViewModel().getCurrentTab().getValue() == SearchType.SEARCH && searchFragment.getViewModel().getLoadState() != SearchTarget.BIB && !((Boolean) searchFragment.getViewModel().isSearchCategoriesEnabled().getValue()).booleanValue())) {
                        z10 = false;
                    }
                    ((View) obj).setVisibility(z10 ? 0 : 8);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "savedSearches");
                // Items are rebuilt from at most the first four saved searches, even when the
                // panel was just hidden. An empty list skips the rebuild entirely.
                if (true ^ list2.isEmpty()) {
                    SavedSearchAdapter savedSearchAdapter = searchFragment.savedSearchAdapter;
                    if (savedSearchAdapter != null) {
                        savedSearchAdapter.buildItems(searchFragment.getViewModel(), kotlin.collections.CollectionsKt.take((Iterable) list2, 4));
                    } else {
                        // An unassigned savedSearchAdapter throws Kotlin's uninitialized-property
                        // exception, so the adapter must be set up before a non-empty list is
                        // observed.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("savedSearchAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
