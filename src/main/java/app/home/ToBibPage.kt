/*
 * Describes navigation to the bib page action and packs its six properties into a Bundle, each
 * under a key named after the property. Each object value goes in as Parcelable when its class
 * allows, otherwise as Serializable; for link and presenter, a class that fits neither form makes
 * the getter throw.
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

public data class ToBibPage(
  public val link: NavigationFlow,
  public val titleKey: String,
  public val presenter: Presenter,
  public val values: Arguments?,
  public val isDismissAvailable: Boolean,
  public val isBetaFeature: Boolean,
) : NavDirections {
  public override val actionId: Int get() = R.id.to_bib_page

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    // The getter builds a new Bundle on every read, so each caller gets its own instance.
    val result = Bundle()
    // The checks test the declared class and not the value, so every instance takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
      result.putParcelable("link", this.link as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
      result.putSerializable("link", this.link as Serializable)
    } else {
      throw UnsupportedOperationException(NavigationFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("titleKey", this.titleKey)
    // values may be null, and if Arguments fits neither form its key is simply left out. Nothing
    // is thrown, unlike link and presenter.
    if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
      result.putParcelable("values", this.values as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
      result.putSerializable("values", this.values as Serializable?)
    }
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
