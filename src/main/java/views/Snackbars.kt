package views

import android.view.View
import app.ui.util.StatusTone
import app.ui.util.ViewUtils

/** Shows [message] in a snackbar on this view, coloured by [tone]. */
fun View.showSnackbar(message: String?, tone: StatusTone) = ViewUtils.showSnackbar(this, message, tone)
