/*
 * Describes navigation to library messages, with presenter defaulting to HOME. Each read of
 * arguments builds a new Bundle holding presenter as Parcelable or Serializable.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

public data class ToLibraryMessages(
  public val presenter: Presenter = Presenter.HOME,
) : NavDirections {
  public override val actionId: Int get() = R.id.to_library_messages

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    }
    // With no else branch, a Presenter that fits neither form leaves the key out, and the Bundle
    // comes back without throwing.
    return result
  }
}
