package message

import android.view.View
import app.rating.SnackbarHelper
import app.ui.util.StatusTone
import com.google.android.material.snackbar.Snackbar

/** A snackbar on view, not yet shown. */
fun createSnackbar(view: View): Snackbar = SnackbarHelper.makeSnackbar(view)

/** Its text, and the colour of its tone. */
fun styleSnackbar(snackbar: Snackbar, message: String, tone: StatusTone) = with(SnackbarHelper) { snackbar.styleSnackbar(message, tone) }
