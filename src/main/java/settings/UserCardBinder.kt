package settings

import t6.Callback

class UserCardBinder(private val listener: SettingsAdapter.OnItemClickListener?) :
    Callback<SettingsAdapter.SettingsItem.UserCardItem> {
    /**
     * Forwards the tapped card item unchanged; does nothing without a listener.
     */
    override fun call(model: SettingsAdapter.SettingsItem.UserCardItem) {
        listener?.onItemClick(model)
    }
}
