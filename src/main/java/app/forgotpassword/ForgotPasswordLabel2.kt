/*
 * Supplies the PIN reset screen's explanation through the view model's getDismissUrl.
 */
package app.forgotpassword

import app.strings.PasswordStrings
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

/**
 * What the PIN reset does.
 */
class ForgotPasswordLabel2(private val viewModel: ForgotPasswordViewModel) : () -> String {
    /**
     * Looked up anew on each call, under PasswordStrings.INSTRUCTIONS.
     */
    override fun invoke(): String = viewModel.getDismissUrl(PasswordStrings.INSTRUCTIONS)
}
