/*
 * Resolves the rating section's disclaimer text from its home string key through the view model on
 * every call.
 */
package app.home

import app.strings.HomeStrings
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class RatingDisclaimerText(private val viewModel: HomeViewModel) : () -> String {
  override fun invoke(): String {
    val key = HomeStrings.RATING_SECTION_DISCLAIMER_TEXT.key
    return viewModel.getStringOrPlaceholder(key)
  }
}
