package app.ui.util

import android.content.Context
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.rating.DialogMessage
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView

/**
 * Shows dialogMessage in a dialog; nothing when it is null. The positive button always shows, so the
 * dialog closes by a worded button; the negative one when it has a text or a click handler (the
 * platform's OK / Cancel when the message gives no text). A message with an
 * inputType gets a text field; with isValidInput, the positive button is enabled only while the
 * typed text is valid.
 */
fun Context.showDialog(
    dialogMessage: DialogMessage?,
    isValidInput: ((String?) -> Boolean)? = null,
    onPositiveButtonClickListener: ((MaterialDialog) -> Unit)? = null,
    onNegativeButtonClickListener: ((MaterialDialog) -> Unit)? = null,
): MaterialDialog? {
    dialogMessage ?: return null
    return MaterialDialog(this).show {
        dialogMessage.title?.let { title(text = it) }
        message(text = dialogMessage.description)
        positiveButton(android.R.string.ok, dialogMessage.positiveActionText, onPositiveButtonClickListener)
        if (dialogMessage.negativeActionText != null || onNegativeButtonClickListener != null) {
            negativeButton(android.R.string.cancel, dialogMessage.negativeActionText, onNegativeButtonClickListener)
        }
        dialogMessage.inputType?.let { type ->
            val input = EditText(windowContext).apply { inputType = type }
            customView(view = input)
            isValidInput?.let { isValid ->
                setActionButtonEnabled(WhichButton.POSITIVE, isValid(null))
                input.doAfterTextChanged { setActionButtonEnabled(WhichButton.POSITIVE, isValid(it?.toString())) }
            }
        }
    }
}

fun showMessageDialog(
    context: Context,
    dialogMessage: DialogMessage?,
    isValidInput: ((String?) -> Boolean)? = null,
    onPositiveButtonClickListener: ((MaterialDialog) -> Unit)? = null,
    onNegativeButtonClickListener: ((MaterialDialog) -> Unit)? = null,
): MaterialDialog? = context.showDialog(dialogMessage, isValidInput, onPositiveButtonClickListener, onNegativeButtonClickListener)

/**
 * A dialog with a title and an optional message; the buttons run the given actions.
 */
fun Context.showDialog(
    title: String?,
    message: String?,
    onPositiveAction: ((MaterialDialog) -> Unit)? = null,
    onNegativeAction: ((MaterialDialog) -> Unit)? = null,
): MaterialDialog? = showDialog(DialogMessage(title = title, description = message.orEmpty()), null, onPositiveAction, onNegativeAction)
