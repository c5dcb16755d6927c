/*
 * Looks up the PRIVACY_LINK_TEXT string through the view model's translator each time it is
 * invoked, not once.
 */
package app.rating

import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class PrivacyLinkTextProvider(
    val viewModel: RatingCommentViewModel
) : () -> String {
    override fun invoke(): String =
        viewModel.translator.getStringOrPlaceholder(CommonStringKey.PRIVACY_LINK_TEXT.key)
}
