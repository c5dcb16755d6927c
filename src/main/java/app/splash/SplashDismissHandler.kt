package app.splash

import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.ui.activities.splash.SplashActivity

/** The rooted-device dialog's button: the app doesn't run on a rooted device, so the start closes. */
class SplashDismissHandler(private val activity: SplashActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.finish()
    }
}
