package locationdialog

import android.view.MenuItem
import android.widget.PopupMenu
import com.selsanex.sandiego.R
import popup.LocationMenuState

/** Runs the menu state's remove or edit action for the chosen menu item. */
class LocationMenuItemClickListener(private val state: LocationMenuState) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_remove -> true.also { state.onRemove?.invoke() }
        R.id.action_edit -> true.also { state.onEdit?.invoke() }
        else -> false
    }
}
