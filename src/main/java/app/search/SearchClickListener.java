/*
 * Handles clicks for a search fragment, choosing the action by the kind given at construction.
 */
package app.search;

import android.view.View;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import app.logging.CheckoutUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int i10) {
        this.kind = i10;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.kind;
        SearchFragment searchFragment = this.fragment;
        // Kind 0 clears the fragment's search, and any other value passes the fragment to
        // CheckoutUtils.toggleSearch. Both first run Kotlin's parameter check, which throws if the
        // fragment is null.
        switch (i10) {
            case 0:
                int i11 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                searchFragment.clearSearch();
                return;
            default:
                int i12 = SearchFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                CheckoutUtils.toggleSearch(searchFragment);
                return;
        }
    }
}
