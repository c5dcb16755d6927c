/*
 * Rebuilds the webview fragment's two required arguments, presenter and titleKey, from a
 * navigation Bundle, and throws when either is absent or null. fromBundle checks presenter first
 * and titleKey second, so a Bundle missing both reports only the presenter.
 */
package app.webcontent

import android.os.Bundle
import android.os.Parcelable
import com.selsanex.helpers.Presenter
import androidx.navigation.NavArgs
import java.io.Serializable

data class WebContentFragmentArgs(val presenter: Presenter, val titleKey: String) : NavArgs {

    companion object {
        @Suppress(
            "UNCHECKED_CAST",
            "DEPRECATION"
        )
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebContentFragmentArgs {
            // Sets the class loader so that Parcelable or Serializable app classes stored in the
            // Bundle can be restored.
            bundle.setClassLoader(WebContentFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("presenter")) {
                // This is rejected up front when Presenter cannot be stored in a Bundle at all.
                if (!Parcelable::class.java.isAssignableFrom(Presenter::class.java) && !Serializable::class.java.isAssignableFrom(
                        Presenter::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null gets its own error, separate from a
                    // missing key. A value of another type fails the cast with ClassCastException.
                    val presenter = bundle.get("presenter") as Presenter?
                    if (presenter == null) {
                        throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                    }
                    if (bundle.containsKey("titleKey")) {
                        val titleKey = bundle.getString("titleKey")
                        if (titleKey == null) {
                            throw IllegalArgumentException("Argument \"titleKey\" is marked as non-null but was passed a null value.")
                        }
                        return WebContentFragmentArgs(presenter, titleKey)
                    } else {
                        throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
