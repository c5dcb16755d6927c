package popup

import android.content.Context
import android.view.View
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel

/** A preferred location's pop-up menu: where it opens, its menu, and what remove and edit do. */
class LocationMenuState(
    val context: Context,
    val anchor: View,
    val viewModel: PreferredLocationsViewModel
) {
    val menuRes: Int = R.menu.menu_preferred_location
    var onRemove: (() -> Unit)? = null
    var onEdit: (() -> Unit)? = null
}
