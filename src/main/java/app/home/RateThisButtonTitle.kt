/*
 * Resolves the rate-this button title from its rating string key through the localized strings
 * translator on every call.
 */
package app.home

import app.features.LocalizedStrings as DefaultLocalizedStrings
import app.features.LocalizedStrings
import app.strings.RatingStringKey

class RateThisButtonTitle(translator: DefaultLocalizedStrings) : () -> String {
  private val translator: LocalizedStrings = translator

  override fun invoke(): String {
    val key = RatingStringKey.RATE_THIS_BUTTON_TITLE.key
    return translator.getStringOrPlaceholder(key)
  }
}
