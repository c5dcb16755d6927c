package app.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.activities.registration.RegistrationActivity

/** The registration error dialog's button: the page can't be shown, so registration closes. */
class RegistrationDismissHandler(private val activity: RegistrationActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.finish()
    }
}
