/*
 * Opens MainActivity from the registration activity and then calls finishAffinity, which closes
 * this activity and those below it with the same affinity, so back doesn't return to registration.
 */
package app.callbacks

import android.content.Intent
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.registration.RegistrationActivity

/** Callback for main navigator in RegistrationActivity. */
class RegistrationMainNavigator(private val activity: RegistrationActivity) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    run {
      activity.startActivity(Intent(activity, MainActivity::class.java))
      activity.finishAffinity()
    }
  }
}
