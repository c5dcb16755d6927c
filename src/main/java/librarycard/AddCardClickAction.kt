package librarycard

import android.view.View
import androidx.navigation.fragment.findNavController
import app.login.LoginFragmentArgs
import app.session.SessionCardsHelper
import app.strings.LibraryCardLabel
import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment

/**
 * The card screen's add-card button: below eight cards the login screen opens to add one (a card
 * added from the library cards); at eight, the limit message shows instead.
 */
class AddCardClickAction(private val fragment: LibraryCardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if ((fragment.viewModel.cards.value?.size ?: 0) < SessionCardsHelper.MAX_CARDS) {
            fragment.findNavController().navigate(
                R.id.to_login,
                LoginFragmentArgs(Presenter.LIBRARY_CARD, NavigationTransition.FROM_LIBRARY_CARD).toBundle(),
            )
        } else {
            ViewUtils.showSnackbar(view, fragment.viewModel.cardLimitMessage.value, StatusTone.CRITICAL)
        }
    }
}
