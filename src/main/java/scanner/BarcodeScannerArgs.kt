package scanner

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * The barcode scanner's arguments: the screen that opened it (required) and where that screen was
 * opened from (NONE when not given).
 */
data class BarcodeScannerArgs(
    val presenter: Presenter,
    val origin: NavigationTransition = NavigationTransition.NONE
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BarcodeScannerArgs {
            bundle.classLoader = BarcodeScannerArgs::class.java.classLoader
            val presenter = bundle.get("presenter") as Presenter?
                ?: throw IllegalArgumentException("Required argument \"presenter\" is missing or null")
            val origin = bundle.get("origin") as NavigationTransition? ?: NavigationTransition.NONE
            return BarcodeScannerArgs(presenter, origin)
        }
    }
}
