/*
 * Supplies the close-navigation label by its common string key from the rating view model.
 */
package app.rating

import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.RatingViewModel

class NavigateCloseSupplier(val viewModel: RatingViewModel): ()-> String {
    override fun invoke(): String =
        viewModel.getStringOrPlaceholder(CommonStringKey.NAVIGATE_CLOSE.key)

}
