package app.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Range
import com.afollestad.materialdialogs.MaterialDialog

object DialogUtils {
    /**
     * A dialog whose message shows [boldRange] in bold (left plain when the range lies outside the
     * message); the confirm and close buttons run their actions.
     */
    @JvmStatic
    fun showBoldedMessageDialog(
        context: Context,
        title: String?,
        message: String,
        boldRange: Range<Int>,
        confirmLabel: String,
        closeLabel: String,
        onConfirm: (MaterialDialog) -> Unit,
        onClose: (MaterialDialog) -> Unit,
    ): MaterialDialog {
        val text = SpannableString(message)
        if (boldRange.lower >= 0 && boldRange.upper <= message.length) {
            text.setSpan(StyleSpan(Typeface.BOLD), boldRange.lower, boldRange.upper, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return MaterialDialog(context).show {
            title?.let { title(text = it) }
            message(text = text)
            positiveButton(text = confirmLabel, click = onConfirm)
            negativeButton(text = closeLabel, click = onClose)
        }
    }
}
