package app.forgotpassword

import app.strings.PasswordStrings
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

/**
 * What to do once the reset is sent.
 */
class ForgotPasswordMessageText(private val viewModel: ForgotPasswordSuccessViewModel) : () -> String {
    override fun invoke(): String = viewModel.getDismissUrl(PasswordStrings.SUCCESS_MESSAGE_INSTRUCTIONS)
}
