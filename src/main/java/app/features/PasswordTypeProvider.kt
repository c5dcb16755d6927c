/*
 * Decides whether a PIN or a password is asked for, based on the numeric-password flag in the
 * stored gateway data.
 */
package app.features

import app.prefs.UserPreferences

class PasswordTypeProvider(private val sharedPreferenceStorage: UserPreferences) : PasswordTypeSource {

    /**
     * Evaluated on first access and then cached, so later changes to the gateway data do not
     * change the result. Missing data or a false flag gives PASSWORD.
     */
    private val passwordTypeLazy = lazy {
        if (sharedPreferenceStorage.libraryGatewayData?.isNumericPasswordRequired == true) {
            PasswordType.PIN
        } else {
            PasswordType.PASSWORD
        }
    }

    override fun getPasswordType(): PasswordType {
        return passwordTypeLazy.value
    }
}
