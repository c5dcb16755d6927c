/*
 * Adapts a SavedSearchResultHandler into a function on MaterialDialog that passes each dialog
 * straight through.
 */
package app.ui.util

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import app.search.SavedSearchResultHandler

internal class SavedSearchResultForwarder(
  private val action: SavedSearchResultHandler,
) : (DialogFragmentHost) -> Unit {

  override fun invoke(t: DialogFragmentHost) = action.invoke(t)
}
