/*
 * Supplies the reset button's label through the view model's getDismissUrl.
 */
package app.forgotpassword

import app.strings.PasswordStrings
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

/**
 * The reset button's text.
 */
class ForgotPasswordLabel4(private val viewModel: ForgotPasswordViewModel) : () -> String {
    /**
     * Looked up anew on each call, under PasswordStrings.RESET_BUTTON_TEXT.
     */
    override fun invoke(): String = viewModel.getDismissUrl(PasswordStrings.RESET_BUTTON_TEXT)
}
