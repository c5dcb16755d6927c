/*
 * Reports the MULTIPLE_ACCOUNTS feature flag from the view model's provider, typed as Any?, so
 * callers must cast the result themselves.
 */
package settings.unregisteraccount.handlers

import app.features.LibraryFeature
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

internal class MultipleAccountsSupplier(
    private val model: UnregisterAccountViewModel,
) : () -> Any? {
    override fun invoke(): Any? {
        return model.featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
    }
}
