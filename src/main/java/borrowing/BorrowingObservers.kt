package borrowing

import android.view.View
import androidx.lifecycle.Observer
import app.rating.SnackbarHelper
import app.rating.SnackbarHelper.styleSnackbar
import app.ui.util.KeyboardUtils
import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import common.ViewState
import librarycard.RefreshReason

/**
 * The borrowing tab's data streams, by type: 0 the rows (into the list), 1 the account's initials
 * (the toolbar's switch), 2 the card-switched flag (a confirmation, then the rows load again).
 */
class BorrowingDataObserver(private val fragment: BorrowingFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val toolbar = fragment.binding.toolbar
        when (type) {
            0 -> fragment.listAdapter.submitList((value as BorrowingData?)?.items.orEmpty())
            1 -> {
                fragment.avatarView(toolbar)?.visibility = View.GONE
                fragment.initialsView(toolbar)?.apply {
                    visibility = View.VISIBLE
                    text = value as String?
                }
            }
            else -> if (value == true) {
                SnackbarHelper.makeSnackbar(fragment.binding.root).apply {
                    styleSnackbar(fragment.borrowingViewModel.getStringOrPlaceholder("libraryCardSwitchSuccessful"), StatusTone.SUCCESS)
                    show()
                }
                fragment.borrowingViewModel.loadBorrowing()
            }
        }
    }
}

/**
 * The borrowing tab's progress streams, by type: 0 rows loading (announced; the render trace ends
 * when they are in), 1 the account's avatar image (replaces the initials), 2 a card being loaded.
 */
class BorrowingLoadingObserver(private val fragment: BorrowingFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val toolbar = fragment.binding.toolbar
        when (type) {
            0 -> if (value == true) {
                ViewUtils.announce(fragment.binding.root, fragment.borrowingViewModel.getLoadingLabel())
            } else {
                fragment.borrowingViewModel.trackRender(analytics.LoadState.FINISH)
            }
            1 -> fragment.avatarView(toolbar)?.let { avatar ->
                fragment.initialsView(toolbar)?.visibility = View.GONE
                avatar.visibility = View.VISIBLE
                Glide.with(avatar.context).load(value as String?).into(avatar)
            }
            else -> if (value == true) ViewUtils.announce(fragment.binding.root, fragment.borrowingViewModel.getLoadingLabel())
        }
    }
}

/**
 * The borrowing tab's messages, by type: 0 the rows' load state (an error as a snackbar), 1 the
 * account switch's spoken label, 2 a card message (a snackbar, or a dialog offering to remove a card
 * whose PIN no longer signs in).
 */
class BorrowingErrorObserver(private val fragment: BorrowingFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> if (value is ViewState.Error) showSnackbar(value.message)
            1 -> fragment.initialsView(fragment.binding.toolbar)?.contentDescription = value as String?
            else -> when (value) {
                is LibraryCardViewModel.CardMessage.Snackbar -> showSnackbar(value.message.description)
                is LibraryCardViewModel.CardMessage.Dialog -> KeyboardUtils.showMessageDialog(
                    fragment.requireContext(), value.message, null,
                    { fragment.libraryCardViewModel.removeCard(value.libraryCard, RefreshReason.FORCED) }
                )
                else -> Unit
            }
        }
    }

    private fun showSnackbar(message: String) = SnackbarHelper.makeSnackbar(fragment.binding.root).apply {
        styleSnackbar(message, StatusTone.CRITICAL)
        show()
    }
}
