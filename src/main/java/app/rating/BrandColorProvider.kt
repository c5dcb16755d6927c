/*
 * Reads the primary brand color hex string from the view model's library branding and parses it;
 * any missing link in that chain yields null.
 */
package app.rating

import app.util.parseHexColor
import com.selsanex.ui.viewhelpers.RatingCommentViewModel

class BrandColorProvider(
    val viewModel: RatingCommentViewModel
) : () -> Int? {
    override fun invoke(): Int? {
        val hex = viewModel.libraryInfoProvider
            .getLibraryInformation()
            ?.branding
            ?.primaryBrandColor
        return hex?.let { parseHexColor(it) }
    }
}
