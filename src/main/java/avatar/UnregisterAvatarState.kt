package avatar

import androidx.lifecycle.Observer
import app.util.hasText
import com.bumptech.glide.Glide
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment

/**
 * The signed-in card's avatar image: loaded into the card at the top when the URL has text.
 * [case] is the call site's number in the shared observer (unused here).
 */
class UnregisterAvatarState(
    private val case: Int,
    private val fragment: UnregisterAccountFragment,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value.hasText()) {
            Glide.with(fragment).load(value).into(fragment.binding.userCard.avatarView)
        }
    }
}
