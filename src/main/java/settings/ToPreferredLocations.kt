/*
 * Navigation directions to the preferred-locations screen that carry the presenter in the
 * "presenter" argument. The arguments getter throws if Presenter can't be put into a bundle.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToPreferredLocations(
    val presenter: Presenter
) : NavDirections {
    override val actionId: Int = R.id.to_preferredLocations

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new bundle, so changes made to a returned bundle do
            // not carry over to later reads.
            val bundle = Bundle()
            // The branch is chosen by the Presenter class, so the same route is taken on every
            // call. Parcelable is tried before Serializable, and having neither raises
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Presenter::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
