package screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** The locations tab's argument: the screen it is opened from ("presenter"; the tab itself by default). */
data class LocationsFragmentArgs(val presenter: Presenter = Presenter.LOCATIONS_LIST) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationsFragmentArgs {
            bundle.setClassLoader(LocationsFragmentArgs::class.java.classLoader)
            return LocationsFragmentArgs(bundle.get("presenter") as Presenter? ?: Presenter.LOCATIONS_LIST)
        }
    }
}
