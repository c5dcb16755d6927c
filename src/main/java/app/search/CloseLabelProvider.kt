/*
 * Returns the close navigation label by calling getStringOrPlaceholder on the view model's string
 * provider, not translate as the other label providers do.
 */
package app.search

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class CloseLabelProvider(private val viewModel: SearchViewModel): () -> String {

    override fun invoke(): String {
        return viewModel.stringProvider.getStringOrPlaceholder(CommonStringKey.NAVIGATE_CLOSE.key)
    }
}
