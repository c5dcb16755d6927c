/*
 * Handles a card selection by closing the card dialog through the presenter and then selecting the
 * card in the fragment's library-card view model.
 */
package app.checkout

import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import app.ui.listeners.CheckoutPresenter
import app.ui.listeners.LibraryCardListener

class CheckoutCardListener(
    private val presenter: CheckoutPresenter,
    private val fragment: CheckoutFragment
) : LibraryCardListener {

    override fun onCardSelected(card: LibraryCard) {
        // A restricted card does nothing: the dialog stays open and the selection is unchanged.
        if (!card.isRestricted) {
            presenter.closeCardDialog()
            fragment.getLibraryCardViewModel().setSelectedCard(card)
        }
    }
}
