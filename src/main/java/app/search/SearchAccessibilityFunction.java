/*
 * Maps a value to either a search-type accessibility text or a page-count text for a search view
 * model. The branch is chosen by the kind given at construction. Each localized string comes from
 * d_2.K, given a string key and a one-entry map of named arguments.
 */
package app.search;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

import java.util.HashMap;

import app.strings.SearchStringKey;
import java.util.Arrays;
import app.util.QuantityStrings;
import com.google.android.play.core.appupdate.d_2;

public final class SearchAccessibilityFunction implements androidx.arch.core.util.Function {
    /**
     * Selects the branch in apply: 0 for the change-search-type text, any other value for the
     * page-count text.
     */
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchAccessibilityFunction(SearchViewModel searchViewModel, int i10) {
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
                // The incoming SearchType is cast but never read. A SEARCH tab fills "searchType"
                // with the filter label, and every other tab, or a null tab value, fills it with
                // the search hint.
                if (searchViewModel.getCurrentTab().getValue() == SearchType.SEARCH) {
                    String filterLabel = searchViewModel.getFilterLabel();
                    String key = SearchStringKey.CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey();
                    kotlin.Pair[] pairArr = new kotlin.Pair[1];
                    pairArr[0] = new kotlin.Pair<>("searchType", filterLabel);
                    return d_2.K(searchViewModel, key, kotlin.collections.MapsKt.hashMapOf(pairArr));
                }
                String searchHint = searchViewModel.getSearchHint();
                String key2 = SearchStringKey.CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey();
                kotlin.Pair[] pairArr2 = new kotlin.Pair[1];
                pairArr2[0] = new kotlin.Pair<>("searchType", searchHint);
                return d_2.K(searchViewModel, key2, kotlin.collections.MapsKt.hashMapOf(pairArr2));
            default:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // The result joins two strings in this order: the page-count text, with the
                // current page formatted by the view model's number formatter under "count", then
                // the incoming string.
                String[] strArr = new String[2];
                String key3 = SearchStringKey.PAGE_COUNT.getKey();
                kotlin.Pair[] pairArr3 = new kotlin.Pair[1];
                pairArr3[0] = new kotlin.Pair<>("count", QuantityStrings.INSTANCE.formatNumber(searchViewModel.currentPage(), searchViewModel.getNumberFormatter()));
                HashMap hashMap = kotlin.collections.MapsKt.hashMapOf(pairArr3);
                strArr[0] = d_2.K(searchViewModel.getStringProvider(), key3, hashMap);
                strArr[1] = str;
                return QuantityStrings.INSTANCE.join(Arrays.asList(strArr));
        }
    }
}
