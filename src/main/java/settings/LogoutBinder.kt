package settings

import t6.Callback

class LogoutBinder(private val listener: SettingsAdapter.OnItemClickListener?) :
    Callback<SettingsAdapter.SettingsItem.Logout> {
    /**
     * Forwards the logout tap unchanged; does nothing without a listener.
     */
    override fun call(model: SettingsAdapter.SettingsItem.Logout) {
        listener?.onItemClick(model)
    }
}
