/*
 * Rebuilds the library card screen's argument from a navigation bundle.
 */
package librarycard

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/**
 * The library card screen's argument: the screen it is opened from (ToLibraryCard's "presenter").
 */
data class LibraryCardFragmentArgs(
    val switchFromSource: Presenter
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryCardFragmentArgs {
            // Set before reading, so the bundle can unpack the app's Presenter class.
            bundle.setClassLoader(LibraryCardFragmentArgs::class.java.classLoader)
            // A missing key or a null value throws instead of giving an argument.
            val presenter = bundle.get("presenter") as Presenter?
                ?: throw IllegalArgumentException("Required argument \"presenter\" is missing or null")
            return LibraryCardFragmentArgs(presenter)
        }
    }
}
