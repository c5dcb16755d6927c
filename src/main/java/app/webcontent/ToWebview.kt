/*
 * Describes a navigation action to the webview destination and packs its fields into a Bundle,
 * each under a key named after its property. The action id picks the destination. The arguments
 * getter builds a new Bundle on each read and chooses putParcelable or putSerializable by checking
 * which interface each declared type implements.
 */
package app.webcontent

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import androidx.navigation.NavDirections
import java.io.Serializable

data class ToWebview(
    val titleKey: String = "",
    val link: NavigationFlow,
    val presenter: Presenter,
    val values: Arguments?,
    val isDismissAvailable: Boolean,
    val isBetaFeature: Boolean
) : NavDirections {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("titleKey", this.titleKey)
            // values is nullable and is written only if Arguments is Parcelable or Serializable.
            // Unlike link and presenter, no exception is raised otherwise, so the key is then left
            // out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putParcelable("values", this.values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", this.values as Serializable?)
            }
            // These checks test the declared classes, not the runtime objects, so every call takes
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putParcelable("link", this.link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
                result.putSerializable("link", this.link as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isDismissAvailable", this.isDismissAvailable)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isBetaFeature", this.isBetaFeature)
            return result
        }

    override val actionId: Int = R.id.to_webview
}
