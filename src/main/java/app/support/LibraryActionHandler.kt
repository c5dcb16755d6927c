package app.support

import app.library.LibraryRepository
import com.selsanex.core.datamodels.Outcome
import results.ResetResult
import com.selsanex.core.datamodels.SearchResultsFactory

/**
 * Loads the library anew for CheckoutRouter.
 */
class LibraryActionHandler(private val libraryRepository: LibraryRepository) {

    /** Null when the library was loaded and stored; else why not. */
    suspend fun reset(): ResetResult? = (libraryRepository.getLibrary() as? Outcome.Error)?.value

    suspend fun findBib(barcode: String, factory: SearchResultsFactory) = libraryRepository.findBib(barcode, factory)
}
