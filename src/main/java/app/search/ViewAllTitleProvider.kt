/*
 * Returns the view-all label by looking up its common key through the search view model's localize
 * on each call.
 */
package app.search

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Provides the localized view-all text.
 */
class ViewAllTitleProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String = viewModel.localize(CommonStringKey.VIEW_ALL.key)
}
