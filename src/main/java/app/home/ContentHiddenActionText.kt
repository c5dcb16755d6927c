/*
 * Resolves the home string key for the content-hidden action text through the view model on each
 * call.
 */
package app.home

import app.strings.HomeStrings
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class ContentHiddenActionText(private val viewModel: HomeViewModel) : () -> String {
  override fun invoke(): String {
    val key = HomeStrings.CONTENT_HIDDEN_ACTION_TEXT.key
    return viewModel.getStringOrPlaceholder(key)
  }
}
