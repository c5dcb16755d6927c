/*
 * Supplies the success screen's login button label from the view model's urlBuilder strings.
 */
package app.forgotpassword

import app.strings.LoginKey
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

/**
 * The second button: log in.
 */
class ForgotPasswordSecondaryText(private val viewModel: ForgotPasswordSuccessViewModel) : () -> String {
    /**
     * Looked up anew on each call, under LoginKey.LOGIN, with getStringOrPlaceholder.
     */
    override fun invoke(): String = viewModel.urlBuilder.getStringOrPlaceholder(LoginKey.LOGIN.key)
}
