/*
 * Handles a rating result by reading a ShelfRowItem from the bundle. It then asks the view model
 * to reload the rating shelves with the item's id and rating, passing a dismiss callback and a
 * no-op string handler.
 */
package app.home

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

class ShelfRowRatingLambda(private val fragment: HomeFragment) : Lambda<Unit>(2), (String, Bundle) -> Unit {
    override fun invoke(p1: String, bundle: Bundle) {
        // API 33 and later use the typed getParcelable. Older versions use a safe cast, which
        // yields null for any other type.
        val item: ShelfRowItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", ShelfRowItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("data") as? ShelfRowItem
            }
        val id = item?.id?.toLong()
        if (item != null && id != null) {
            // A missing rating is sent as 0.0f. Without an item or id, nothing is reloaded.
            val rating = item.userRating ?: 0.0f
            HomeFragment.viewModelOf(fragment)
                .reloadRatingShelves(Pair(id, rating), BottomSheetDismissLambda(fragment), NoOpStringLambda)
        }
    }
}
