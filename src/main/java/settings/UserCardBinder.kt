/*
 * Forwards clicks on the user card item to the settings listener, doing nothing when no listener
 * is set.
 */
package settings

import app.recycler.Callback

class UserCardBinder(private val listener: SettingsAdapter.OnItemClickListener?) :
    Callback<SettingsAdapter.SettingsItem.UserCardItem> {
    override fun onItemClick(model: SettingsAdapter.SettingsItem.UserCardItem) {
        listener?.onItemClick(model)
    }
}
