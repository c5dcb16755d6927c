/*
 * Keeps the cards database in step with each sign-in, matching cards by the preferred account's
 * barcode against cardNumber. addCard makes the signed-in card the one active card, and switchCard
 * stores another card inactive. reportError empties the store when only one card is kept, and
 * logout deactivates every card.
 */
package app.session

import app.cards.CardsStorage

/**
 * The cards side of the session, over the cards database. With multiple accounts off the app keeps
 * one card: signing in with another card replaces it, and a failed sign-in removes it.
 */
class SessionCardsHelper(private val cardsStorage: CardsStorage) : SettingsDestination {

    override suspend fun addCard(action: SettingsActions.SettingsActionListener): Boolean {
        val barcode = action.sessionData.preferredAccount.barcode.orEmpty()
        val cards = cardsStorage.getAllCards()
        val stored = cards.firstOrNull { it.cardNumber == barcode }
        // The limit applies only to a new barcode with multiple accounts on. With 8 cards stored
        // and a new barcode, it returns false and nothing changes; an already stored card always
        // passes.
        if (stored == null && action.multipleAccounts && cards.size >= MAX_CARDS) return false
        // Every other card is deactivated, or deleted when only one card is kept, so the signed-in
        // card ends as the only active one.
        cards.filter { it !== stored }.forEach {
            if (action.multipleAccounts) cardsStorage.updateCardStatus(it.copy(active = false)) else cardsStorage.deleteCard(it)
        }
        if (stored == null) {
            cardsStorage.addCard(action.userName, action.password, true, action.sessionData)
        } else {
            val session = action.sessionData
            cardsStorage.updateFullCard(
                stored.copy(
                    username = action.userName, password = action.password, name = session.userDisplayName,
                    expiryDate = session.preferredAccount.expiryDate, active = true
                )
            )
        }
        return true
    }

    override suspend fun switchCard(action: SettingsActions.SettingsActionListener): Boolean {
        val barcode = action.sessionData.preferredAccount.barcode.orEmpty()
        if (cardsStorage.getCard(barcode) != null) return false
        cardsStorage.addCard(action.userName, action.password, false, action.sessionData)
        return true
    }

    override suspend fun reportError(action: SettingsActions.SettingsAction) {
        if (!action.multipleAccounts) cardsStorage.purge()
    }

    /** No card stays active. */
    override suspend fun logout() {
        cardsStorage.getAllCards().filter { it.active }.forEach { cardsStorage.updateCardStatus(it.copy(active = false)) }
    }

    companion object {
        const val MAX_CARDS = 8
    }
}
