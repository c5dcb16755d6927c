/*
 * Stores library cards through CardDao, and also serves as the AccountRepository. Suspending reads
 * run on the IO dispatcher. Each write starts its own GlobalScope coroutine and returns at once,
 * so a read made right after a write may not see it yet, and this class sets no order between two
 * pending writes. Adding a card first allocates a color and builds the card, then inserts it.
 */
package app.cards

import accounts.AccountRepository
import app.database.CardDao
import app.strings.allocatedColor
import app.strings.BrandColor
import app.strings.ColorAssignmentState
import com.selsanex.core.datamodels.SessionData
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardsStorageImpl(private val database : CardDao) : CardsStorage, AccountRepository {
    /**
     * Runs on the caller's thread with no dispatcher switch.
     */
    override fun getCards() = database.getCards()

    override suspend fun getCard(number: String) = withContext(Dispatchers.IO) {
        database.getCard(number)
    }

    override fun purge() {
        GlobalScope.launch {
            database.deleteAll()
        }
    }

    override fun updateFullCard(libraryCard: LibraryCard) {
        GlobalScope.launch {
            // The expiry date becomes its time value, or null when absent; a null session token is
            // stored as an empty string.
            database.updateFullCard(
                libraryCard.cardNumber,
                libraryCard.accountId,
                libraryCard.name,
                libraryCard.username,
                libraryCard.password,
                libraryCard.expiryDate?.time,
                libraryCard.active,
                libraryCard.sessionToken ?: ""
            )
        }
    }

    override fun updateCardStatus(libraryCard: LibraryCard) {
        GlobalScope.launch {
            database.updateCardStatus(libraryCard.cardNumber, libraryCard.active)
        }
    }

    override fun updateCard(it: LibraryCard) {
        GlobalScope.launch {
            database.updateCard(it.cardNumber, it.password)
        }
    }

    override fun deleteCard(libraryCard: LibraryCard) {
        GlobalScope.launch {
            database.delete(libraryCard)
        }
    }


    override fun addCard(username: String, password: String, remember: Boolean, sessionData: SessionData) {
        // Runs once allocatedColor reports a color; a null result still yields a saved card.
        val callback: (BrandColor?) -> Unit = { color ->
            // Fall back to a random color when none was allocated
            val selectedColor = color ?: BrandColor.values().random()
            val card = sessionData.toUser(
                username = username,
                password = password,
                remember = remember,
                color = selectedColor
            )
            GlobalScope.launch {
                database.insert(card)
            }
        }

        // Passes this storage into the color state, so color allocation can read existing cards
        // through it.
        GlobalScope.launch { allocatedColor(ColorAssignmentState(this@CardsStorageImpl), callback) }
    }

    override suspend fun getAllCards() =  withContext(Dispatchers.IO) {
        database.getAllCards()
    }

    override suspend fun getActiveCard(): LibraryCard?  = withContext(Dispatchers.IO) {
        database.getActiveCard()
    }

    /**
     * Fulfils AccountRepository by returning every stored card.
     */
    override suspend fun getAccounts() = getAllCards()
}
