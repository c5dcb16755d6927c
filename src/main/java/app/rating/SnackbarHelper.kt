package app.rating

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selsanex.sandiego.R
import com.google.android.material.snackbar.Snackbar
import app.ui.util.ViewUtils
import app.ui.util.StatusTone

object SnackbarHelper {
    @JvmStatic
    fun makeSnackbar(view: View): Snackbar {
        // The text starts empty and styleSnackbar sets it. 5_000 is in milliseconds, so the
        // snackbar shows for five seconds.
        val snackbar = Snackbar.make(view, "", 5_000)

        // This changes the background of the snackbar's own view, not of the view passed in.
        snackbar.view.background = ContextCompat.getDrawable(snackbar.context, R.drawable.rounded_borders)

        return snackbar
    }

    /**
     * The when has no else, so a new StatusTone value won't compile until it is given a colour.
     */
    @JvmStatic
    fun Snackbar.styleSnackbar(message: String, messageSeverityLevel: StatusTone) {
        val snackbarLayout = view

        // Style the message text of the snackbar
        val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text)

        (textView as? TextView)?.let {
            it.setTextAppearance(R.style.TextAppearance_App_Body2_Regular)
            ViewUtils.setText(it, message, null)
            it.maxLines = 6
        }

        // Set the background color of the snackbar based on the status
        snackbarLayout.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                snackbarLayout.context,
                when (messageSeverityLevel) {
                    StatusTone.CRITICAL -> R.color.colorGenericDarkRed
                    StatusTone.NEUTRAL -> R.color.colorGenericGraphite
                    StatusTone.SUCCESS -> R.color.colorGenericGreen
                }
            )
        )
    }
}
