/*
 * Supplies the PIN reset screen's title through the view model's getDismissUrl.
 */
package app.forgotpassword

import app.strings.PasswordStrings
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

/**
 * The PIN reset screen's title.
 */
class ForgotPasswordLabel1(private val viewModel: ForgotPasswordViewModel) : () -> String {
    /**
     * Looked up anew on each call, under PasswordStrings.TITLE.
     */
    override fun invoke(): String = viewModel.getDismissUrl(PasswordStrings.TITLE)
}
