/*
 * Navigation directions to the library card screen that carry the presenter under the "presenter"
 * key. Reading the arguments throws if Presenter supports neither Parcelable nor Serializable.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToLibraryCard(val presenter: Presenter) : NavDirections {
    override val actionId: Int = R.id.to_libraryCard

    override val arguments: Bundle
        get() {
            // A new bundle is built on every read of arguments.
            val bundle = Bundle()
            // Parcelable takes priority over Serializable. An enum Presenter without Parcelable is
            // stored through putSerializable.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
