package app.account

import app.strings.LocalizableError
import com.selsanex.core.datamodels.Outcome

/**
 * The patron's account at the gateway, as the PIN reset uses it (LoginManagerImpl).
 */
interface AccountRepository {
    /** Asks the library to send the card's holder a PIN reset. */
    suspend fun requestPasswordReset(barcode: String): Outcome<Unit, LocalizableError>
}
