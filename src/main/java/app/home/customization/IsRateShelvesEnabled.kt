/*
 * Reports whether rate shelves are enabled, using only the RATE_SHELVES feature flag with no
 * library-information check.
 */
package app.home.customization

import app.features.LibraryFeature
import app.features.LibraryFeatures

class IsRateShelvesEnabled(
    private val featureFlags: LibraryFeatures
) : () -> Boolean {
    override fun invoke(): Boolean =
        featureFlags.isEnabled(LibraryFeature.RATE_SHELVES)
}
