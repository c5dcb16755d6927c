package app.prefs

import android.content.Context
import storage.MultiAccountAction

/**
 * The credential store under the name the DI component builds it by. It is also the splash screen's
 * action for a patron with several cards once multiple accounts are turned off: the stored
 * credential is cleared.
 */
class UserPreferencesStorage(context: Context) : EncryptedCredentialStore(context), MultiAccountAction {
    override val onMultipleAccounts: () -> Unit get() = clearAction
}
