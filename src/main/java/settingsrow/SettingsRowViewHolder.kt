package settingsrow

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import databinding.ItemSettingsRowLayoutBinding
import settings.SettingsAdapter.SettingsItem.RowItems

/**
 * A settings row; a null listener leaves taps unhandled.
 */
class SettingsRowViewHolder(val binding: ItemSettingsRowLayoutBinding, val listener: Callback<RowItems>?) :
    RecyclerView.ViewHolder(binding.root)
