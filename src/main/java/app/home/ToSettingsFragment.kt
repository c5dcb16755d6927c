/*
 * Navigation direction to the settings fragment, carrying only the presenter, which defaults to
 * HOME.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToSettingsFragment(
  val presenter: Presenter = Presenter.HOME
): NavDirections {
  public override val actionId: Int get() = R.id.to_settings_fragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The presenter is stored as parcelable or serializable, whichever its class implements; with
    // neither, no presenter key is written.
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    }
    return result
  }
}
