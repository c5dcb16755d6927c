package app.checkout

import com.selsanex.core.datamodels.LibraryInformation

/**
 * Read access to the stored library information and session, as the view models and web clients use
 * it; app.support.CheckoutRouter implements it.
 */
interface CheckoutNavigator {
    fun getLibraryInformation(): LibraryInformation?

    /** The same library information. */
    val arguments: LibraryInformation?

    val isSignedIn: Boolean

    /** The library's full name; empty when no library is stored. */
    val libraryName: String
}
