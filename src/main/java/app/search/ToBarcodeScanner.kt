/*
 * Navigation action for R.id.to_barcode_scanner that writes a presenter and a NavigationTransition
 * origin into a Bundle under "presenter" and "from". Each value is stored as Parcelable or as
 * Serializable, chosen at runtime from the interfaces its type implements.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToBarcodeScanner(
    val presenter: Presenter,
    val from: NavigationTransition
) : NavDirections {
    override val actionId: Int get() = R.id.to_barcode_scanner

    /**
     * @return A [Bundle] holding this action's arguments
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putParcelable("presenter", this.presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putSerializable("presenter", this.presenter as Serializable)
        } else {
            throw UnsupportedOperationException(Presenter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // from has no throwing branch, so if neither check matches, its key is simply absent.
        if (Parcelable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
            result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationTransition::class.java)) {
            result.putSerializable("from", this.from as Serializable)
        }
        return result
    }
}
