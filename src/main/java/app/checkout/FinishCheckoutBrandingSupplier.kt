/*
 * Returns the library information's branding, or null when getLibraryInformation returns null.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel

class FinishCheckoutBrandingSupplier(private val viewModel: FinishCheckoutViewModel) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.libraryInformationSource.getLibraryInformation()?.branding
    }
}
