package settingsrow

import android.view.View
import settings.SettingsAdapter.SettingsItem.RowItems

/**
 * Reports the row bound at bind time to the holder's listener.
 */
class SettingsRowClickListener(val item: RowItems, val holder: SettingsRowViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onItemClick(item)
    }
}
