package app.userswitch

import android.view.View
import com.selsanex.database.entities.LibraryCard

/** A tap on a card row hands its card to the row's handler. */
class UserSwitchClickListener(private val card: LibraryCard, private val holder: UserSwitchViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.handler?.onCardSelected(card)
    }
}
