package app.search

import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Provides the library branding, if library information is available.
 */
class BrandingProvider(private val viewModel: SearchViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val information: LibraryInformation? = viewModel.resultsSource.getLibraryInformation()
        // Null when getLibraryInformation returns null, so callers must handle missing branding.
        return information?.branding
    }
}
