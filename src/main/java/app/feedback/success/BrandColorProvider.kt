/*
 * Gives the session's primary brand color through toBrandColor, or null when library information,
 * branding or that color is missing.
 */
package app.feedback.success

import colors.toBrandColor
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel

class BrandColorProvider(
    private val model: FeedbackInputSuccessViewModel
) : Function0<Int?> {
    override fun invoke(): Int? = model.session.libraryInformation()?.branding?.primaryBrandColor?.toBrandColor()
}
