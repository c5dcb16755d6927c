/*
 * Decrypts the stored API secret and measurement ID with an AES key from the feature flag
 * provider; every property read fetches the key and decrypts again, with nothing cached.
 */
package com.bc.analytics.helpers

import app.features.LibraryFeatures
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class GA4KeysImpl(private val featureFlagProvider: LibraryFeatures) : GA4Keys {
    override val secretKey: String?
        get() = decryptKeys(encryptedSecretKeyProduction)

    override val measurementId: String?
        get() = decryptKeys(encryptedMeasurementIdProduction)

    // The AES key is delivered through the feature flag provider; no key means no decryption.
    private fun generateKey(): SecretKey? {
        return featureFlagProvider.getGa4KeyAndIv().second.let { key ->
            if (key.isNotEmpty()) SecretKeySpec(key.toByteArray(), "AES") else null
        }
    }

    private fun decryptKeys(encryptedData: ByteArray): String? {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // Returns null only for an empty key; an AES key not 16, 24 or 32 bytes long makes init
        // throw.
        return generateKey()?.let { key ->
            cipher.init(Cipher.DECRYPT_MODE, key)
            String(cipher.doFinal(encryptedData))
        }
    }
}
