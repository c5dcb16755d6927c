/*
 * Reports whether the saved search feature flag is enabled, using the view model's feature flag
 * provider.
 */
package app.search

import app.features.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class SavedSearchFlowProvider(private val model: SearchViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return model.featureFlagProvider.isEnabled(LibraryFeature.SAVED_SEARCH)
    }
}
