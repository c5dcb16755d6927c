/*
 * Returns true only when both the multiple-accounts and self-checkout multi-account features are
 * enabled; if either is off, it returns false.
 */
package app.checkout

import app.features.LibraryFeature
import app.features.LibraryFeatures

class MultiAccountCheck(private val features: LibraryFeatures): () -> Boolean {
    override fun invoke(): Boolean = features.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
        && features.isEnabled(LibraryFeature.MULTI_ACCOUNT_FOR_SELF_CHECKOUT)
}
