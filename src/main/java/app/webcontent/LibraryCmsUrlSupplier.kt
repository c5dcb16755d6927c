/*
 * Supplies the cmsUrl of the library information each time it is invoked, or null when that
 * information is absent.
 */
package app.webcontent

import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter

class LibraryCmsUrlSupplier(libraryInformationSource: CheckoutRouter) :
        Function0<String?> {

    private val libraryInformationSource: CheckoutNavigator = libraryInformationSource

    override fun invoke(): String? {
        return this.libraryInformationSource.getLibraryInformation()?.cmsUrl
    }
}
