/*
 * Resolves the common navigate-close string key through the localized strings translator each time
 * the title is requested.
 */
package app.home

import app.features.LocalizedStrings as DefaultLocalizedStrings
import app.features.LocalizedStrings
import app.strings.CommonStringKey

class NavigateCloseTitle(translator: DefaultLocalizedStrings) : () -> String {
  private val translator: LocalizedStrings = translator

  override fun invoke(): String {
    val key = CommonStringKey.NAVIGATE_CLOSE.key
    return translator.getStringOrPlaceholder(key)
  }
}
