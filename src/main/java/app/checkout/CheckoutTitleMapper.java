/*
 * Maps checkout view model values through a LiveData-style Function, with the constructor's int
 * picking the mapping. Type 0 picks the current user's list out of a per-user map. Any other type
 * turns an item count into a title string.
 */
package app.checkout;

import androidx.arch.core.util.Function;

import app.strings.CheckoutStringKey;

import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

import java.util.List;
import java.util.Map;

public final class CheckoutTitleMapper implements Function {
    public final int type;
    public final CheckoutViewModel viewModel;

    public CheckoutTitleMapper(CheckoutViewModel checkoutViewModel, int i) {
        this.type = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutViewModel, "this$0");
                // A key with no entry yields kotlin.collections.CollectionsKt.emptyList() instead of null.
                List list = (List) map.get(checkoutViewModel.getSharedPreferenceStorage().getCurrentUserId());
                if (list != null) {
                    // A present list is copied into a new mutable list, so later edits to the
                    // result leave the list held in the map untouched.
                    return kotlin.collections.CollectionsKt.toMutableList((Iterable) list);
                }
                return kotlin.collections.CollectionsKt.emptyList();
            default:
                Integer num = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutViewModel, "this$0");
                // A null count throws here, before any string is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "it");
                // A positive count calls K with the CHECKOUT_ITEM_MANY key and a "count" entry
                // holding the number in parentheses; for example, 3 becomes "(3)". A count of zero
                // or less returns the manual-entry label's current value instead, which may be
                // null.
                if (num.intValue() > 0) {
                    return com.google.android.play.core.appupdate.d_2.K(checkoutViewModel, CheckoutStringKey.CHECKOUT_ITEM_MANY.getKey(), kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair[]{new kotlin.Pair<>("count", "(" + num + ")")}));
                }
                return (String) checkoutViewModel.getManualEntryLabel().getValue();
        }
    }
}
