package app.search

import app.checkout.CheckoutNavigator
import com.selsanex.core.datamodels.LibraryInformation

/**
 * The library's information as the search handlers read it (`resultsSource.libraryInformation`).
 */
val CheckoutNavigator.libraryInformation: LibraryInformation? get() = getLibraryInformation()
