/*
 * Maps a search type to a label or an accessibility text for a search view model, choosing the
 * branch by the kind given at construction. Its strings come from the view model's filter label,
 * its search hint and d_2.K.
 */
package app.search;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

import app.strings.SearchStringKey;
import com.google.android.play.core.appupdate.d_2;

public final class SearchTypeDescriber implements androidx.arch.core.util.Function {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchTypeDescriber(SearchViewModel searchViewModel, int i10) {
        this.kind = i10;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i10 = this.kind;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i10) {
            case 0:
                SearchType searchType = (SearchType) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // Unlike the other branches here, kind 0 reads the SearchType passed in. SEARCH
                // yields the filter label; any other value, including null, yields the search
                // hint.
                if (searchType == SearchType.SEARCH) {
                    return searchViewModel.getFilterLabel();
                }
                return searchViewModel.getSearchHint();
            default:
                SearchType searchType2 = (SearchType) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // Other kinds read the current tab instead. SEARCH picks the active accessibility
                // text and anything else the inactive one; both carry the filter label.
                if (searchViewModel.getCurrentTab().getValue() == SearchType.SEARCH) {
                    String key = SearchStringKey.ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey();
                    kotlin.Pair[] pairArr = new kotlin.Pair[1];
                    String filterLabel = searchViewModel.getFilterLabel();
                    pairArr[0] = new kotlin.Pair<>("searchType", filterLabel);
                    return d_2.K(searchViewModel, key, kotlin.collections.MapsKt.hashMapOf(pairArr));
                }
                String key2 = SearchStringKey.INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey();
                kotlin.Pair[] pairArr2 = new kotlin.Pair[1];
                String filterLabel2 = searchViewModel.getFilterLabel();
                pairArr2[0] = new kotlin.Pair<>("searchType", filterLabel2);
                return d_2.K(searchViewModel, key2, kotlin.collections.MapsKt.hashMapOf(pairArr2));
        }
    }
}
