package app.home

import app.features.LocalizedStrings as DefaultLocalizedStrings
import app.features.LocalizedStrings
import app.strings.TabKey
import app.util.QuantityStrings

/**
 * Joins the library name and the home tab title on every call. Neither is cached.
 */
class HomeSectionLabels(translator: DefaultLocalizedStrings) : () -> String {
  /**
   * Holding the translator by its interface limits this class to LocalizedStrings members.
   */
  private val translator: LocalizedStrings = translator

  // Combines the library name and the home tab title into one label.
  override fun invoke(): String = QuantityStrings.join(
    listOf(
      translator.getLibraryName(),
      translator.getStringOrPlaceholder(TabKey.HOME.key)
    )
  )
}
