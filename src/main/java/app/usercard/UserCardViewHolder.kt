package app.usercard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AccountItemBinding
import app.recycler.Callback
import settings.SettingsAdapter.SettingsItem.UserCardItem

/**
 * The settings hub's card row; a null listener leaves taps unhandled.
 */
class UserCardViewHolder(val binding: AccountItemBinding, val listener: Callback<UserCardItem>?) :
    RecyclerView.ViewHolder(binding.root)
