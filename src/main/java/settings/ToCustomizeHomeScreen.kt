/*
 * Navigation directions to the home-customization screen that carry the presenter in the
 * "presenter" argument.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToCustomizeHomeScreen(
    val presenter: Presenter = Presenter.SETTINGS
) : NavDirections {
    override val actionId: Int = R.id.to_customizeHomeScreen

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the Presenter class, not on the value, and Parcelable wins if
            // both apply. With neither interface, the presenter is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", presenter as Serializable)
            }
            return bundle
        }
}
