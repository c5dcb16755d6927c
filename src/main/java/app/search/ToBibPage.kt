/*
 * Navigation action for R.id.to_bib_page that bundles a title key, a NavigationFlow link, a
 * presenter, optional Arguments values and two flags. The string and the booleans are put
 * directly. The other values are stored as Parcelable or as Serializable, depending on which
 * interface their class implements.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToBibPage(
    val titleKey: String,
    val link: NavigationFlow,
    val presenter: Presenter,
    val values: Arguments?,
    val isDismissAvailable: Boolean,
    val isBetaFeature: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.to_bib_page

    /**
     * @return A [Bundle] holding this action's arguments
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("titleKey", this.titleKey)
        // values is nullable, so a null is still written under its key. If Arguments implements
        // neither interface, the key is left out without an error.
        if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
            result.putParcelable("values", this.values as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
            result.putSerializable("values", this.values as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
            result.putParcelable("link", this.link as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationFlow::class.java)) {
            result.putSerializable("link", this.link as Serializable)
        } else {
            throw UnsupportedOperationException(NavigationFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are written every time, false included, so their keys are always present in
        // the bundle.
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
