/*
 * Declares the card store contract: blocking reads, suspending reads, and write calls that return
 * nothing, so callers cannot tell when a write has finished.
 */
package app.cards

import com.selsanex.core.datamodels.SessionData
import com.selsanex.database.entities.LibraryCard

interface CardsStorage {
    fun getCards(): List<LibraryCard>
    suspend fun getCard(number: String): LibraryCard?
    fun purge()
    fun updateFullCard(libraryCard: LibraryCard)
    fun updateCardStatus(libraryCard: LibraryCard)
    fun updateCard(it: LibraryCard)
    fun deleteCard(libraryCard: LibraryCard)
    fun addCard(
        username: String,
        password: String,
        remember: Boolean,
        sessionData: SessionData
    )

    /**
     * Suspending reads, meant for coroutine callers; the blocking getCards covers the same data.
     */
    suspend fun getAllCards(): List<LibraryCard>
    suspend fun getActiveCard(): LibraryCard?

}
