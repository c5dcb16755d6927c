/*
 * Removes the card carried by a dialog message through the card screen's view model, with reason
 * FORCED.
 */
package librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class ForcedRefreshAction(
    private val fragment: LibraryCardFragment,
    private val cardMessage: LibraryCardViewModel.CardMessage
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the message is not a Dialog.
        fragment.viewModel.removeCard(
            (cardMessage as LibraryCardViewModel.CardMessage.Dialog).libraryCard,
            RefreshReason.FORCED
        )
    }
}
