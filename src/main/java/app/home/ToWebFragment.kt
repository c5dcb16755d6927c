/*
 * Navigation direction to the web fragment, packing a navigation flow link, title key, optional
 * values, presenter and two flags into a new bundle on each read of arguments. Link and presenter
 * must be parcelable or serializable, or reading arguments throws; values, being nullable, is
 * instead left out when its class implements neither.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebFragment(
  val link: NavigationFlow,
  val titleKey: String,
  val presenter: Presenter,
  val values: Arguments?,
  val isDismissAvailable: Boolean,
  val isBetaFeature: Boolean
): NavDirections {
  public override val actionId: Int get() = R.id.to_web_fragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
      result.putParcelable("link", this.link as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
      result.putSerializable("link", this.link as Serializable)
    } else {
      // The exception is raised when arguments is read, not at construction, so building the
      // direction never fails for this reason.
      throw UnsupportedOperationException(NavigationFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("titleKey", this.titleKey)
    if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
      // A null values is still written as a key with a null value, since the cast keeps it
      // nullable.
      result.putParcelable("values", this.values as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
      result.putSerializable("values", this.values as Serializable?)
    }
    // Both flags are stored as plain booleans; a reader asking for a missing boolean key would get
    // false.
    result.putBoolean("isDismissAvailable", this.isDismissAvailable)
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    } else {
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isBetaFeature", this.isBetaFeature)
    return result
  }
}
