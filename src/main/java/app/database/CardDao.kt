/*
 * Reads and writes the library_cards table through Room. Queries return every card, the active
 * one, or one card by number, and updates change the row whose cardNumber matches.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.selsanex.database.entities.LibraryCard

/** The stored library cards, found by card number. Blocking calls: run them off the main thread. */
@Dao
interface CardDao {
    @Query("SELECT * FROM library_cards")
    fun getCards(): List<LibraryCard>

    @Query("SELECT * FROM library_cards")
    fun getAllCards(): List<LibraryCard>

    /**
     * With LIMIT 1 and no ORDER BY, several active rows yield just one of them, and no active row
     * yields null.
     */
    @Query("SELECT * FROM library_cards WHERE active = 1 LIMIT 1")
    fun getActiveCard(): LibraryCard?

    @Query("SELECT * FROM library_cards WHERE cardNumber = :number LIMIT 1")
    fun getCard(number: String): LibraryCard?

    @Insert
    fun insert(card: LibraryCard)

    /**
     * Overwrites every listed column of the row with this cardNumber; if no row has that number,
     * nothing changes.
     */
    @Query(
        "UPDATE library_cards SET accountId = :accountId, name = :name, username = :username, password = :password, " +
            "expiryDate = :expiry, active = :active, sessionToken = :sessionToken WHERE cardNumber = :cardNumber"
    )
    fun updateFullCard(
        cardNumber: String, accountId: Long, name: String?, username: String, password: String,
        expiry: Long?, active: Boolean, sessionToken: String
    )

    /**
     * Only this row's flag changes; other cards keep theirs.
     */
    @Query("UPDATE library_cards SET active = :active WHERE cardNumber = :cardNumber")
    fun updateCardStatus(cardNumber: String, active: Boolean)

    @Query("UPDATE library_cards SET password = :password WHERE cardNumber = :cardNumber")
    fun updateCard(cardNumber: String, password: String)

    @Delete
    fun delete(card: LibraryCard)

    @Query("DELETE FROM library_cards")
    fun deleteAll()
}
