/*
 * Holds the home screen's navigation argument and rebuilds it from a Bundle. fromBundle falls back
 * to Presenter.HOME when the key is absent, but throws when the key is present and holds null.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

public data class HomeFragmentArgs(
  public val presenter: Presenter = Presenter.HOME,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // The class loader is set before reading, so a Parcelable Presenter can be unpacked.
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
            Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
          __presenter = bundle.get("presenter") as Presenter?
          if (__presenter == null) {
            throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reached only when the Presenter class is neither Parcelable nor Serializable; it is a
          // type check, not a value check.
          throw UnsupportedOperationException(Presenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __presenter = Presenter.HOME
      }
      return HomeFragmentArgs(__presenter)
    }
  }
}
