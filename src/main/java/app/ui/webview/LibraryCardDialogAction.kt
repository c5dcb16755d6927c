package app.ui.webview

import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import librarycard.RefreshReason

/** The card dialog's positive answer on a web page: the card whose PIN no longer signs in is removed. */
class LibraryCardDialogAction(
    private val fragment: WebViewFragment,
    private val cardMessage: LibraryCardViewModel.CardMessage
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.libraryCardViewModel.removeCard((cardMessage as LibraryCardViewModel.CardMessage.Dialog).libraryCard, RefreshReason.FORCED)
    }
}
