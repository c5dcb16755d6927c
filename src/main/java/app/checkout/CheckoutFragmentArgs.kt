/*
 * Holds the one required navigation argument, a Presenter, and rebuilds it from a Bundle.
 * fromBundle checks the key, the Presenter type and the value in turn, and throws instead of
 * returning a partial result.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class CheckoutFragmentArgs(
  val presenter: Presenter
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      // The class loader is set first so that a stored Parcelable or Serializable presenter can be
      // read back from the bundle.
      bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
        // The check is on the Presenter type, not the stored value, so a type that is neither
        // Parcelable nor Serializable fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
            Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
          __presenter = bundle.get("presenter") as Presenter?
        } else {
          throw UnsupportedOperationException(Presenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__presenter == null) {
          throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
      }
      return CheckoutFragmentArgs(__presenter)
    }
  }
}
