package accounts

import com.selsanex.database.entities.LibraryCard

/**
 * The patron's library cards (accounts) on this device (CardsStorageImpl).
 */
interface AccountRepository {
    suspend fun getAccounts(): List<LibraryCard>
}
