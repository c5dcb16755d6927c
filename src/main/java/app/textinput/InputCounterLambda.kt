/*
 * Runs on each text change in a DialogFragmentHost input. It sets the POSITIVE state first by
 * emptiness, then by the counter limit, and finally forwards the text to the optional callback.
 */
package app.textinput

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import com.afollestad.materialdialogs.WhichButton as InputLayoutState
import app.util.editText
import app.util.setInputLayoutState
import app.util.textInputLayout

/** A lambda which updates the positive action state on input changes and forwards the input to the callback. */
class InputCounterLambda(
  private val layout: DialogFragmentHost,
  private val skipErrorState: Boolean,
  private val maxLength: Int?,
  private val skipCallback: Boolean,
  private val callback: ((DialogFragmentHost, CharSequence) -> Unit)?
) : (CharSequence) -> Unit {

  override fun invoke(s: CharSequence) {
    if (!skipErrorState) {
      layout.setInputLayoutState(InputLayoutState.POSITIVE, s.isNotEmpty())
    }
    // This check runs only when maxLength is non-null, reads layout.editText rather than s, and
    // overrides the emptiness result. For example, a limit of 10 with 12 characters sets false.
    if (maxLength != null) {
      val length = layout.editText.text?.length ?: 0
      // With skipErrorState true, the limit check still runs even for empty text.
      if (skipErrorState || length != 0) {
        val counterMaxLength = layout.textInputLayout.counterMaxLength
        // With counterMaxLength zero or below, the state keeps whatever the emptiness check set.
        if (counterMaxLength > 0) {
          layout.setInputLayoutState(
            InputLayoutState.POSITIVE,
            if (length > counterMaxLength) false else true
          )
        }
      }
    }
    if (!skipCallback) {
      callback?.invoke(layout, s)
    }
  }
}
