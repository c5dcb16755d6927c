package app.search

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Provides the title of the current search category, or an empty string.
 */
class CategoryTitleProvider(private val viewModel: SearchViewModel) : () -> String {
    /**
     * Empty string when there is no category or its title is null.
     */
    override fun invoke(): String = viewModel.searchCategory?.title ?: ""
}
