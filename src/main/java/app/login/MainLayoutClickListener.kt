/*
 * Handles a tap on the login layout outside the fields by closing the soft keyboard.
 */
package app.login

import android.view.View
import app.databinding.FragmentLoginBinding
import app.ui.util.KeyboardUtils
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * A tap outside the fields closes the keyboard.
 */
class MainLayoutClickListener(private val binding: FragmentLoginBinding, private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Hides the keyboard through the layout's root view, not through the view that was tapped.
        KeyboardUtils.hideKeyboard(fragment.requireActivity(), binding.root)
    }
}
