/*
 * Adapts a DialogDismisser into a function on MaterialDialog that passes each dialog straight
 * through.
 */
package app.ui.util

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import app.search.DialogDismisser

internal class DialogDismissForwarder(
  private val action: DialogDismisser,
) : (DialogFragmentHost) -> Unit {

  override fun invoke(t: DialogFragmentHost) = action.invoke(t)
}
