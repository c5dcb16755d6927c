/*
 * Forwards clicks on the logout item to the settings listener, doing nothing when no listener is
 * set.
 */
package settings

import app.recycler.Callback

class LogoutBinder(private val listener: SettingsAdapter.OnItemClickListener?) :
    Callback<SettingsAdapter.SettingsItem.Logout> {
    override fun onItemClick(model: SettingsAdapter.SettingsItem.Logout) {
        listener?.onItemClick(model)
    }
}
