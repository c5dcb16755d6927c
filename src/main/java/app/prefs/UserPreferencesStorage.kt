package app.prefs

import android.content.Context

/**
 * The credential store under the name the DI component builds it by.
 */
class UserPreferencesStorage(context: Context) : EncryptedCredentialStore(context)
