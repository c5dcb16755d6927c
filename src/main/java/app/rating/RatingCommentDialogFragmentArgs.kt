/*
 * Rebuilds the rating comment dialog's navigation arguments from a Bundle. fromBundle reads an
 * optional presenter that falls back to Presenter.HOME and a required shelfRowItem, then builds
 * the args from both. A missing shelfRowItem key, or an explicit null under either key, throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package app.rating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class RatingCommentDialogFragmentArgs(
    val shelfRowItem: ShelfRowItem,
    val presenter: Presenter
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingCommentDialogFragmentArgs {
            // Set before any get so that Parcelable values stored in the bundle are unparcelled
            // with this class's loader.
            bundle.setClassLoader(RatingCommentDialogFragmentArgs::class.java.classLoader)
            val presenter = if (bundle.containsKey("presenter")) {
                // This type check runs only when the key is present, so an absent presenter never
                // reaches it.
                if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Presenter::class.java)
                ) {
                    throw UnsupportedOperationException("${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value; that case is rejected rather than
                // defaulted.
                bundle.get("presenter") as Presenter?
                    ?: throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
            } else {
                // Only presenter has a default; shelfRowItem below has none and must be supplied.
                Presenter.HOME
            }

            // This check comes before the type check and the read, so a missing key fails with its
            // own message.
            if (!bundle.containsKey("shelfRowItem")) {
                throw IllegalArgumentException("Required argument \"shelfRowItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ShelfRowItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(ShelfRowItem::class.java)
            ) {
                throw UnsupportedOperationException("${ShelfRowItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val row = bundle.get("shelfRowItem") as ShelfRowItem?
                ?: throw IllegalArgumentException("Argument \"shelfRowItem\" is marked as non-null but was passed a null value.")
            return RatingCommentDialogFragmentArgs(row, presenter)
        }
    }
}
