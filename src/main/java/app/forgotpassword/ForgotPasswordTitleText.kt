/*
 * Supplies the reset-sent screen's title through the success view model's getDismissUrl.
 */
package app.forgotpassword

import app.strings.PasswordStrings
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

/**
 * The reset-sent screen's title.
 */
class ForgotPasswordTitleText(private val viewModel: ForgotPasswordSuccessViewModel) : () -> String {
    /**
     * Looked up anew on each call, under PasswordStrings.SUCCESS_MESSAGE_TITLE.
     */
    override fun invoke(): String = viewModel.getDismissUrl(PasswordStrings.SUCCESS_MESSAGE_TITLE)
}
