/*
 * Supplies the card number field's hint through the view model's getDismissUrl.
 */
package app.forgotpassword

import app.strings.PasswordStrings
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

/**
 * The card number field's hint.
 */
class ForgotPasswordLabel3(private val viewModel: ForgotPasswordViewModel) : () -> String {
    /**
     * Looked up anew on each call, under PasswordStrings.FORM_INPUT_LABEL_BARCODE.
     */
    override fun invoke(): String = viewModel.getDismissUrl(PasswordStrings.FORM_INPUT_LABEL_BARCODE)
}
