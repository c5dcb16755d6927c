/*
 * Gives the scan button's accessibility text, looked up in the session store under the barcode
 * accessibility-hint key on each call.
 */
package app.login

import app.strings.BarcodeKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

/**
 * The scan button's description (accessibility).
 */
class LoginBarcodeScannerDescription(private val viewModel: LoginViewModel) : () -> String {
    override fun invoke(): String = viewModel.sessionStore.getStringOrPlaceholder(BarcodeKey.BARCODE_ACCESSIBILITY_HINT.key)
}
