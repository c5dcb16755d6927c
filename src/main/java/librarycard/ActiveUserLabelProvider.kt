/*
 * Returns the active-user card label from the card view model's strings, upper-cased, each time it
 * is invoked.
 */
package librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel
import app.strings.LibraryCardLabel

class ActiveUserLabelProvider(private val viewModel: CardViewModel) : () -> String {
    override fun invoke(): String = viewModel
        .getString(LibraryCardLabel.ACTIVE_USER_CARD_LABEL.key).uppercase()
}
