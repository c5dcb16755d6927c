package app.usercard

import android.view.View
import settings.SettingsAdapter.SettingsItem.UserCardItem

/**
 * Reports the card row bound at bind time to the holder's listener.
 */
class UserCardClickListener(val item: UserCardItem, val holder: UserCardViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onItemClick(item)
    }
}
