/*
 * Describes navigation to the checkout action with one presenter argument. Each read of arguments
 * builds a new Bundle and stores presenter as Parcelable or Serializable, depending on its class.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

public data class ToCheckout(
  public val presenter: Presenter,
) : NavDirections {
  public override val actionId: Int get() = R.id.to_checkout

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    } else {
      // Thrown when Presenter supports neither form, so no Bundle can be built for this direction.
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
