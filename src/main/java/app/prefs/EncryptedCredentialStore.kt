/*
 * Keeps one Credential in an encrypted shared-preferences file named "storedCredentials", and
 * reads and writes it through PreferenceDelegate under the key "credential". The file opens lazily
 * on first use, with keys encrypted by AES-256-SIV and values by AES-256-GCM under one master key.
 * clearAction empties the whole file.
 */
package app.prefs

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.strings.PreferenceDelegate

open class EncryptedCredentialStore(
    private val context: Context
) : CredentialStore {

    /**
     * Built as soon as the store is constructed, unlike the preferences file.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val encryptedPrefs = lazy {
        EncryptedSharedPreferences.create(
            context,
            "storedCredentials",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override var credential: Credential? by PreferenceDelegate(
        encryptedPrefs,
        "credential",
        CredentialTypeToken()
    )

    // Wipes every entry in the encrypted credentials file.
    override val clearAction: () -> Unit = {
        encryptedPrefs.value.edit().clear().apply()
    }
}
