/*
 * Supplies the home link from the repository's library information, or null when no library
 * information is available.
 */
package app.syreno

import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class HomeLinkSupplier(private val viewModel: SyreNoViewModel) : Function0<String?> {

    override fun invoke(): String? {
        return viewModel.libraryRepository.getLibraryInformation()?.homeLink
    }


}
