package app.userswitch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSwitchUserLayoutBinding
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

/** A card row of the account switcher (item_switch_user_layout); [handler] is told the card tapped (none: taps do nothing). */
class UserSwitchViewHolder(
    val binding: ItemSwitchUserLayoutBinding,
    val viewModel: UserSwitchViewModel,
    val handler: UserSwitchCallback?
) : RecyclerView.ViewHolder(binding.root)
