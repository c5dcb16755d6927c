package utils

import app.rating.DialogMessage
import com.afollestad.materialdialogs.MaterialDialog

/** Shows this dialog with the message's title and text, and its positive text running onPositive. */
fun MaterialDialog.showMessage(dialogMessage: DialogMessage, onPositive: (MaterialDialog) -> Unit) {
    dialogMessage.title?.let { title(text = it) }
    message(text = dialogMessage.description)
    positiveButton(android.R.string.ok, dialogMessage.positiveActionText, onPositive)
    show()
}
