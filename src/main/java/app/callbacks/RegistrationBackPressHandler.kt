package app.callbacks

import com.selsanex.ui.activities.registration.RegistrationActivity

/** Callback for handling back-press in registration screen. */
class RegistrationBackPressHandler(private val activity: RegistrationActivity) : () -> Unit {
  override fun invoke() {
    // Hands off to the activity's own back handling and keeps no state.
    activity.onBackPressed()
  }
}
