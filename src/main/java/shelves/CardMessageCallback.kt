package shelves

import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment
import librarycard.RefreshReason

/** The card dialog's positive answer on My Shelves: the card whose PIN no longer signs in is removed. */
class CardMessageCallback(
    private val fragment: MyShelvesFragment,
    private val cardMessage: LibraryCardViewModel.CardMessage
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.libraryCardViewModel.removeCard((cardMessage as LibraryCardViewModel.CardMessage.Dialog).libraryCard, RefreshReason.FORCED)
    }
}
