/*
 * Clickable text span that runs a callback and lets callers remove the default underline or draw
 * the link in bold.
 */
package app.ui.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
  private val onClickAction: (View) -> Unit,
  private val underlined: Boolean,
  private val bold: Boolean,
) : ClickableSpan() {

  override fun onClick(widget: View) {
    // Pending input events on the widget are cancelled before the action runs.
    widget.cancelPendingInputEvents()
    onClickAction(widget)
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    // The default draw state sets the underline, so it is cleared only when not wanted.
    if (!underlined) ds.isUnderlineText = false
    if (bold) ds.typeface = Typeface.DEFAULT_BOLD
  }
}
