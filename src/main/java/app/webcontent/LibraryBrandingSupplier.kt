/*
 * Supplies the library branding each time it is invoked, or null when no library information is
 * available.
 */
package app.webcontent

import com.selsanex.core.datamodels.Branding as LibraryBranding
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter

class LibraryBrandingSupplier(libraryInformationSource: CheckoutRouter) : Function0<LibraryBranding?> {

    private val libraryInformationSource: CheckoutNavigator = libraryInformationSource

    override fun invoke(): LibraryBranding? {
        return this.libraryInformationSource.getLibraryInformation()?.branding
    }
}
