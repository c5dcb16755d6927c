/*
 * Resolves the library's primary brand color as a color int, or null if the library information,
 * its branding or the color is absent.
 */
package app.feedback.input

import colors.toBrandColor as toColorInt
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel

class BrandColorResolver(private val viewModel: FeedbackInputViewModel)
    : () -> Int? {
    override fun invoke(): Int? {
        return viewModel.libraryRepository.getLibraryInformation()
            ?.branding
            ?.primaryBrandColor
            ?.toColorInt()
    }
}
