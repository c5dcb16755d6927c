/*
 * Rebuilds the fragment's navigation arguments from a Bundle that must hold one presenter under
 * the key "presenter". fromBundle checks in turn that the key exists, that Presenter is a type a
 * Bundle can hold and that the stored value is not null, and it throws at the first check that
 * fails.
 */
package app.syreno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class SyreNoFragmentArgs(
    val presenter: Presenter
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SyreNoFragmentArgs {
            // Set before any read so the bundle can load the Presenter class when it unmarshals
            // the stored value.
            bundle.classLoader = SyreNoFragmentArgs::class.java.classLoader
            return when {
                bundle.containsKey("presenter") -> {
                    when {
                        // Tests the Presenter class, not the stored value, so the outcome is the
                        // same for every bundle.
                        Parcelable::class.java.isAssignableFrom(Presenter::class.java)
                                || Serializable::class.java.isAssignableFrom(Presenter::class.java) -> {
                            // A value of another type makes this cast throw ClassCastException; a
                            // key stored with null passes the cast and is rejected just below.
                            val presenter = bundle["presenter"] as Presenter?
                            if (presenter == null) {
                                throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                            }
                            SyreNoFragmentArgs(
                                presenter = presenter
                            )
                        }
                        else -> throw UnsupportedOperationException(
                            Presenter::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"presenter\" is" +
                        " missing and does not have an android:defaultValue")
            }
        }
    }
}
