@file:JvmName("VarianceConverter")

package app.types.model

import types.TypeVariance

/**
 * Maps a [TypeVariance] to the matching [Variance].
 */
fun toVariance(variance: TypeVariance): Variance {
    // The when is used as a value, so it must cover every constant, and a new TypeVariance stops
    // compilation here until it is mapped.
    return when (variance) {
        TypeVariance.INVARIANT -> Variance.INV
        TypeVariance.IN_VARIANCE -> Variance.IN
        TypeVariance.OUT_VARIANCE -> Variance.OUT
    }
}
