/*
 * Forwards clicks on a navigation row to the settings listener, doing nothing when no listener is
 * set.
 */
package settings

import app.recycler.Callback

class RowBinder(private val listener: SettingsAdapter.OnItemClickListener?) :
    Callback<SettingsAdapter.SettingsItem.RowItems> {
    override fun onItemClick(model: SettingsAdapter.SettingsItem.RowItems) {
        listener?.onItemClick(model)
    }
}
