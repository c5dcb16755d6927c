/*
 * Supplies the PIN reset screen's back-to-login label from the view model's sessionStore strings.
 */
package app.forgotpassword

import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

/**
 * The way back to login.
 */
class ForgotPasswordLabel5(private val viewModel: ForgotPasswordViewModel) : () -> String {
    /**
     * Looked up anew on each call, under LoginKey.BACK_TO_LOGIN.
     */
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(LoginKey.BACK_TO_LOGIN.key)
}
