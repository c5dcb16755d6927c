package app.login

import com.selsanex.ui.fragments.onboarding.login.LoginFragment

/**
 * A card number read by the scanner goes into the card number field.
 */
class BarcodeResultHandler(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(barcode: String) {
        fragment.binding.loginId.setText(barcode)
    }
}
