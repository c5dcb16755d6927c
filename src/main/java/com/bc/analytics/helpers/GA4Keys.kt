package com.bc.analytics.helpers

/**
 * The Measurement Protocol's api secret and measurement id, null where they can't be read.
 */
interface GA4Keys {
    val secretKey: String?
    val measurementId: String?
}

/**
 * The production keys' AES/ECB ciphertext. The first commit does not hold the bytes, so both are
 * empty here.
 */
internal val encryptedSecretKeyProduction = ByteArray(0)

internal val encryptedMeasurementIdProduction = ByteArray(0)
