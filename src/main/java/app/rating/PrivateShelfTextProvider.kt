/*
 * Looks up the SHELF_ITEM_SET_TO_PRIVATE string through the view model's translator each time it
 * is invoked, not once.
 */
package app.rating

import app.strings.ShelfStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class PrivateShelfTextProvider(
    val viewModel: RatingCommentViewModel
) : () -> String {
    override fun invoke(): String =
        viewModel.translator.getStringOrPlaceholder(ShelfStringKey.SHELF_ITEM_SET_TO_PRIVATE.key)
}
