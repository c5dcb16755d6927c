/*
 * Handles a card selection for a card that is not restricted by dismissing the fragment's dialog
 * and then selecting the card.
 */
package app.checkout

import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import app.ui.listeners.LibraryCardListener

class CheckoutCardNavListener(private val fragment: CheckoutFragment) : LibraryCardListener {

    override fun onCardSelected(card: LibraryCard) {
        if (!card.isRestricted) {
            // If dialogFragment is null, dismissal is skipped but the card is still selected.
            fragment.dialogFragment?.dismiss()
            fragment.getLibraryCardViewModel().setSelectedCard(card)
        }
    }
}
