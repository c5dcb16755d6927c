package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * "Done" on the PIN field logs in, as the login button does.
 */
class PasswordEditorActionListener(private val fragment: LoginFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.binding.loginButton.performClick()
        return true
    }
}
