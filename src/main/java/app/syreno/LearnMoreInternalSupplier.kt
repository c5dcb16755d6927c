/*
 * Supplies the library information's flag for opening the learn-more link internally; with no
 * library information the result is null, not false.
 */
package app.syreno

import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class LearnMoreInternalSupplier(private val viewModel: SyreNoViewModel) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        return viewModel.libraryRepository.getLibraryInformation()?.shouldLearnMoreLinkOpenInternally
    }

}
