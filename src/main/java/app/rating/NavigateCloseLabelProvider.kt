/*
 * Looks up the NAVIGATE_CLOSE string through the view model's translator each time it is invoked,
 * not once.
 */
package app.rating

import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class NavigateCloseLabelProvider(
    val viewModel: RatingCommentViewModel
) : () -> String {
    override fun invoke(): String =
        viewModel.translator.getStringOrPlaceholder(CommonStringKey.NAVIGATE_CLOSE.key)
}
