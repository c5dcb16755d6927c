/*
 * Applies search view-model updates to a SearchFragment's UI, with one observer instance per
 * stream and a fixed caseIndex choosing the handler. Index 0 reacts to the selected SearchType:
 * for EVENTS it resets the screen, otherwise it decides on a reload and may start loading saved
 * searches. Index 1 restyles the filter button from a filter count and branding. Index 2 forwards
 * a non-null query string to the search view, and any other index sets the query hint. Work that
 * goes through the binding is skipped when the binding or a nested view is null.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import app.databinding.ContentLayoutBinding;
import app.databinding.FragmentSearchBinding;
import app.databinding.SearchBarBinding;
import app.features.Translator;
import app.search.adapter.SearchResultsAdapter;
import app.strings.CommonStringKey;
import app.strings.SearchStringKey;
import app.ui.util.ButtonStyler;
import app.util.ColorParser;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.button.MaterialButton;

public final class SearchUiObserver implements Observer {

    public final SearchFragment fragment;
    /**
     * Set once by the constructor; 0, 1 and 2 have their own branches and all other values use the
     * default one.
     */
    public final int caseIndex;

    public SearchUiObserver(SearchFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    // caseIndex selects which observed value this instance handles.
    @Override
    public final void onChanged(Object o) {
        SearchFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                SearchType searchType = (SearchType) o;
                int i = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // For any type but EVENTS, a reload is needed exactly when the nav args carry a
                // bibId.
                if (searchType != SearchType.EVENTS) {
                    fragment.needsReload = fragment.getNavArgs().bibId != null;
                    NavigatedFrom navigatedFrom = fragment.getNavArgs().navigatedFrom;
                    NavigatedFrom navigatedFrom2 = NavigatedFrom.OTHER;
                    // Saved searches load only for an OTHER origin with no bibId and a loadState
                    // other than BIB, and then only when deleteLabel is true; e.g. OTHER, a null
                    // bibId and a false deleteLabel start nothing.
                    if (navigatedFrom == navigatedFrom2 && fragment.getNavArgs().bibId == null && fragment.getViewModel().loadState != SearchTarget.BIB) {
                        SearchViewModel viewModel = fragment.getViewModel();
                        // deleteLabel must hold a non-null Boolean by now, because its value is
                        // unboxed directly.
                        if (((Boolean) viewModel.deleteLabel.getValue()).booleanValue()) {
                            // The job is launched in the view model's scope, so it is cancelled
                            // when the view model is cleared.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSavedSearchesJob(viewModel, null));
                        }
                    }
                } else {
                    // EVENTS clears the query, empties the results adapter, resets suggestions and
                    // hides saved searches, then flags a reload.
                    fragment.clearSearch();
                    SearchResultsAdapter searchResultsAdapter = fragment.searchAdapter;
                    // An unset adapter makes the Kotlin runtime throw
                    // UninitializedPropertyAccessException instead of skipping the reset.
                    if (searchResultsAdapter != null) {
                        searchResultsAdapter.results = kotlin.collections.CollectionsKt.emptyList();
                        searchResultsAdapter.f();
                        fragment.resetSuggestions();
                        fragment.hideSavedSearches();
                        fragment.needsReload = true;
                        FragmentSearchBinding fragmentSearchBinding = fragment.binding;
                        if (fragmentSearchBinding != null) {
                            TextView textView = fragmentSearchBinding.clearText;
                            if (textView != null) {
                                // The UI state moves to Input(true), and the clear button is
                                // hidden and emptied, only when the clearText view exists.
                                fragment.getViewModel().uiState.setValue(new SearchUiState.Input(true));
                                textView.setVisibility(View.GONE);
                                textView.setText("");
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                        throw null;
                    }
                }
                return;
            case 1:
                Integer num = (Integer) o;
                int i2 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Nothing is styled unless the binding, the content layout and the filter button
                // all exist.
                FragmentSearchBinding fragmentSearchBinding2 = fragment.binding;
                if (fragmentSearchBinding2 != null) {
                    ContentLayoutBinding contentLayoutBinding = fragmentSearchBinding2.contentLayout;
                    if (contentLayoutBinding != null) {
                        MaterialButton materialButton = contentLayoutBinding.filterButton;
                        if (materialButton != null) {
                            // A null count fails the Kotlin not-null check with an exception
                            // before the button is touched.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "filterCount");
                            int intValue = num.intValue();
                            String key = CommonStringKey.REFINE_SEARCH_TITLE.getKey();
                            String key2 = SearchStringKey.SEARCH_FILTER_BUTTON_LABEL.getKey();
                            Translator translator = fragment.getViewModel().stringProvider;
                            Branding branding = (Branding) fragment.getViewModel().searchLabel.getValue();
                            // A missing Branding or primary colour leaves brandColor null.
                            // Otherwise ColorParser turns the colour string into an Integer; e.g.
                            // a count of 2 with no branding passes 2 and a null colour.
                            String primaryBrandColor = branding == null ? null : branding.getPrimaryBrandColor();
                            Integer brandColor = primaryBrandColor == null ? null : ColorParser.parse(primaryBrandColor);
                            // Tapping the styled button runs an OpenFiltersAction bound to this
                            // fragment.
                            OpenFiltersAction openFiltersAction = new OpenFiltersAction(fragment);
                            ButtonStyler.styleFilterButton(materialButton, intValue, key, key2, translator, brandColor, openFiltersAction);
                        }
                    }
                }
                return;
            case 2:
                String str = (String) o;
                int i3 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null string is ignored. A non-null one is passed to the search view's r
                // method, but only once the binding, the search bar and the view all exist.
                if (str != null) {
                    FragmentSearchBinding fragmentSearchBinding3 = fragment.binding;
                    if (fragmentSearchBinding3 != null) {
                        SearchBarBinding searchBarBinding = fragmentSearchBinding3.searchBar;
                        if (searchBarBinding != null) {
                            SearchView searchView = searchBarBinding.searchView;
                            if (searchView != null) {
                                searchView.r(str);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached for caseIndex values from 3 upward and for negative ones. The string,
                // null included, becomes the query hint whenever the search view exists.
                String str2 = (String) o;
                int i4 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentSearchBinding fragmentSearchBinding4 = fragment.binding;
                SearchBarBinding searchBarBinding2;
                SearchView searchView2 = (fragmentSearchBinding4 == null || (searchBarBinding2 = fragmentSearchBinding4.searchBar) == null) ? null : searchBarBinding2.searchView;
                if (searchView2 != null) {
                    searchView2.setQueryHint(str2);
                    return;
                }
                return;
        }
    }
}
