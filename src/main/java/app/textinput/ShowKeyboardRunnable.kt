package app.textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

/** A runnable which focuses the input field and shows the soft keyboard for it. */
class ShowKeyboardRunnable(editText: EditText, private val layout: DialogFragmentHost) :
  Runnable {

  private val editText: View = editText

  override fun run() {
    (editText as EditText).requestFocus()
    val inputMethodManager =
      layout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first so the keyboard opens for this field; SHOW_IMPLICIT marks the
    // request as implicit.
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
  }
}
