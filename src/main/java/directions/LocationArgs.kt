package directions

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R

/** Directions to the locations tab for a location a page linked to (its id and who opened it). */
fun locationArgs(id: String, presenter: Presenter): NavDirections = object : NavDirections {
    override val actionId: Int get() = R.id.locations_navigation
    override val arguments get() = bundleOf("locationId" to id, "presenter" to presenter)
}
