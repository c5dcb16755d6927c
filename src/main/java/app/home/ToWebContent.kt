/*
 * Navigation direction to the web content destination with a required presenter and title key,
 * both written into a new bundle on each read of arguments.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToWebContent(
  val presenter: Presenter,
  val titleKey: String
): NavDirections {
  public override val actionId: Int get() = R.id.to_webContent

  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    } else {
      // A presenter class implementing neither interface makes reading arguments throw, so no
      // bundle is returned.
      throw UnsupportedOperationException(Presenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("titleKey", this.titleKey)
    return result
  }
}
