/*
 * Supplies the success screen's back-to-login label, fetched with getStringOrPlaceholder from the
 * view model's urlBuilder.
 */
package app.forgotpassword

import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

/**
 * The way back to login.
 */
class ForgotPasswordButtonText(private val viewModel: ForgotPasswordSuccessViewModel) : () -> String {
    /**
     * Each call looks the text up again, so it follows the current strings.
     */
    override fun invoke(): String = viewModel.urlBuilder.getStringOrPlaceholder(LoginKey.BACK_TO_LOGIN.key)
}
