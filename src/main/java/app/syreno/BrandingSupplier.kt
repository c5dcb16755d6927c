/*
 * Supplies the library's primary brand color from the repository's library information, or null
 * when the information or its branding is missing.
 */
package app.syreno

import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class BrandingSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {
    override fun invoke(): String? {
        return viewModel.libraryRepository.getLibraryInformation()?.branding?.primaryBrandColor
    }
}
