/*
 * Describes navigation to the rating comment dialog, carrying a shelf row item and a presenter.
 * Each read of arguments builds a new Bundle and stores each value as Parcelable when its class
 * allows, otherwise as Serializable.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

public data class ToRatingCommentDialogFragment(
  public val shelfRowItem: ShelfRowItem,
  public val presenter: Presenter,
) : NavDirections {
  public override val actionId: Int get() = R.id.to_ratingCommentDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // presenter has no else branch, so an unsupported Presenter type only drops its key.
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    }
    // shelfRowItem is strict: a class that fits neither form throws, so no Bundle is returned
    // without the item.
    if (Parcelable::class.java.isAssignableFrom(ShelfRowItem::class.java)) {
      result.putParcelable("shelfRowItem", this.shelfRowItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShelfRowItem::class.java)) {
      result.putSerializable("shelfRowItem", this.shelfRowItem as Serializable)
    } else {
      throw UnsupportedOperationException(ShelfRowItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
