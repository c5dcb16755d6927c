package callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import app.session.SessionState
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity

/**
 * The main screen on the session's state: signed out (logout, or the session could not be
 * renewed), back to onboarding. flags are added to the new task's intent flags.
 */
class SessionObserver(private val flags: Int, private val activity: MainActivity) : Observer<SessionState> {
    override fun onChanged(value: SessionState) {
        if (value != SessionState.LOGGED_OUT) return
        activity.startActivity(
            Intent(activity, OnboardingActivity::class.java)
                .addFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
