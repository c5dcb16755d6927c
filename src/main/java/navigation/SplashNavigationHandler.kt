package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import splashstate.SplashDestination

/**
 * Where the start leads: signed in to the main screen, signed out to onboarding (both replace
 * the start screen), the library's website in the browser.
 */
class SplashNavigationHandler(private val activity: Activity) : (SplashDestination) -> Unit {
    override fun invoke(destination: SplashDestination) {
        when (destination) {
            SplashDestination.LoggedIn -> open(Intent(activity, MainActivity::class.java))
            SplashDestination.LoggedOut -> open(Intent(activity, OnboardingActivity::class.java))
            is SplashDestination.OpenWebsite ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))
        }
    }

    private fun open(intent: Intent) {
        activity.startActivity(intent)
        activity.finish()
    }
}
