package app.textinput

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import app.util.editText

/** A lambda which shows the keyboard for a dialog layout if applicable. */
class ShowKeyboardIfApplicable(private val layout: DialogFragmentHost) :
  (DialogFragmentHost) -> Unit {

  /**
   * Always uses the layout given to the constructor, not the dialogLayout argument.
   */
  override fun invoke(dialogLayout: DialogFragmentHost) {
    val editText = layout.editText
    // Posted so focus and keyboard run on a later UI message, not inline.
    editText.post(ShowKeyboardRunnable(editText, layout))
  }
}
