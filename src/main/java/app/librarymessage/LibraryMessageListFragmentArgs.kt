/*
 * Rebuilds the message list screen's navigation arguments from a Bundle, defaulting the presenter
 * to HOME when the bundle does not carry one.
 */
package app.librarymessage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class LibraryMessageListFragmentArgs(
    val presenter: Presenter = Presenter.HOME
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryMessageListFragmentArgs {
            // Set first so the stored Presenter value can be deserialized with this app's class
            // loader.
            bundle.setClassLoader(LibraryMessageListFragmentArgs::class.java.classLoader)
            val __presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
                    Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    // A value of another type under this key fails the cast with a
                    // ClassCastException.
                    __presenter = bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, unlike a missing key, which is
                // defaulted.
                if (__presenter == null) {
                    throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                // A missing key gets the same default as the constructor.
                __presenter = Presenter.HOME
            }
            return LibraryMessageListFragmentArgs(__presenter)
        }
    }

}
