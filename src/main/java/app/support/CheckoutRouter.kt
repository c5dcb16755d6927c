package app.support

import android.content.Context
import app.checkout.CheckoutNavigator
import app.prefs.UserPreferences
import com.selsanex.core.datamodels.LibraryInformation
import results.ResetResult
import com.selsanex.core.datamodels.SearchResultsFactory

/**
 * The app's library-information and user-data facade (DI: provideUserDataStore). The library
 * information is the one stored in the preferences, re-read on every call; reset() loads it anew.
 */
class CheckoutRouter(
    private val context: Context,
    private val sharedPreferenceStorage: UserPreferences,
    private val libraryActionHandler: LibraryActionHandler
) : CheckoutNavigator {

    override fun getLibraryInformation(): LibraryInformation? = sharedPreferenceStorage.libraryGatewayData

    fun libraryInformation(): LibraryInformation? = getLibraryInformation()

    fun getInformation(): LibraryInformation? = getLibraryInformation()

    override val arguments: LibraryInformation?
        get() = getLibraryInformation()

    /** A signed-in user has an id; logging out resets it to 0. */
    override val isSignedIn: Boolean
        get() = sharedPreferenceStorage.currentUserId != 0L

    override val libraryName: String
        get() = getLibraryInformation()?.fullName.orEmpty()

    /** Loads and stores the library; null on success, else why it failed. */
    suspend fun reset(): ResetResult? = libraryActionHandler.reset()

    /** The bib (and format) of the item with [barcode], for the self-checkout; null when none. */
    suspend fun findBib(barcode: String, factory: SearchResultsFactory) = libraryActionHandler.findBib(barcode, factory)
}
