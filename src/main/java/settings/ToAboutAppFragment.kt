/*
 * Navigation directions to the about-app screen that pass the presenter under the "presenter" key.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToAboutAppFragment(val presenter: Presenter = Presenter.SETTINGS) : NavDirections {
    override val actionId: Int = R.id.to_aboutAppFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The presenter is stored as Parcelable or Serializable, depending on which interface
            // the Presenter class implements. If it implements neither, the bundle is returned
            // without it.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", this.presenter as Serializable)
            }
            return bundle
        }
}
