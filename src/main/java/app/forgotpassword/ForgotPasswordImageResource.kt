/*
 * Gives the reset-sent screen its picture as a no-argument function returning a drawable id.
 */
package app.forgotpassword

import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

/**
 * The reset-sent screen's picture.
 */
class ForgotPasswordImageResource(private val viewModel: ForgotPasswordSuccessViewModel) : () -> Int {
    /**
     * Every call returns the same resource id.
     */
    override fun invoke(): Int = R.drawable.ic_forgot_password_success
}
