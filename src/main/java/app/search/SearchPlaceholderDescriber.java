/*
 * Maps a search type to either the search placeholder text or a search-type accessibility text for
 * a search view model, choosing the branch by the kind given at construction. Both branches read
 * the view model's current tab rather than the value passed in. Each passes a string key with a
 * one-entry "searchType" map to d_2.K.
 */
package app.search;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

import java.util.Locale;

import app.strings.SearchStringKey;
import com.google.android.play.core.appupdate.d_2;

public final class SearchPlaceholderDescriber implements androidx.arch.core.util.Function {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchPlaceholderDescriber(SearchViewModel searchViewModel, int i10) {
        this.kind = i10;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        String str;
        int i10 = this.kind;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i10) {
            case 0:
                SearchType searchType = (SearchType) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // When the search-type switch is hidden, the argument is an empty string, so the
                // placeholder receives an empty "searchType".
                if (((Boolean) searchViewModel.getShowSearchTypeSwitch().getValue()).booleanValue()) {
                    if (searchViewModel.getCurrentTab().getValue() == SearchType.SEARCH) {
                        str = searchViewModel.getFilterLabel();
                    } else {
                        str = searchViewModel.getSearchHint();
                    }
                } else {
                    str = "";
                }
                String key = SearchStringKey.SEARCH_PLACEHOLDER.getKey();
                kotlin.Pair[] pairArr = new kotlin.Pair[1];
                // Locale.ROOT keeps the lower-casing the same under every device locale, avoiding
                // locale rules such as the Turkish dotted and dotless i.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                pairArr[0] = new kotlin.Pair<>("searchType", lowerCase);
                return d_2.K(searchViewModel, key, kotlin.collections.MapsKt.hashMapOf(pairArr));
            default:
                SearchType searchType2 = (SearchType) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // Kinds other than 0 mark the text active only for the EVENTS tab. Both the active
                // and inactive texts carry the search hint, not the filter label.
                if (searchViewModel.getCurrentTab().getValue() == SearchType.EVENTS) {
                    String key2 = SearchStringKey.ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey();
                    kotlin.Pair[] pairArr2 = new kotlin.Pair[1];
                    String searchHint = searchViewModel.getSearchHint();
                    pairArr2[0] = new kotlin.Pair<>("searchType", searchHint);
                    return d_2.K(searchViewModel, key2, kotlin.collections.MapsKt.hashMapOf(pairArr2));
                }
                String key3 = SearchStringKey.INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey();
                kotlin.Pair[] pairArr3 = new kotlin.Pair[1];
                String searchHint2 = searchViewModel.getSearchHint();
                pairArr3[0] = new kotlin.Pair<>("searchType", searchHint2);
                return d_2.K(searchViewModel, key3, kotlin.collections.MapsKt.hashMapOf(pairArr3));
        }
    }
}
