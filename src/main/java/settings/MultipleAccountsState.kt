/*
 * Supplier returning the feature checker's state for the multiple-accounts feature, re-evaluated
 * on each call.
 */
package settings

import com.selsanex.ui.fragments.settings.SettingsViewModel
import app.features.LibraryFeature

class MultipleAccountsState(private val viewModel: SettingsViewModel) : () -> FeatureState {
    override fun invoke(): FeatureState = viewModel.featureChecker.check(LibraryFeature.MULTIPLE_ACCOUNTS)
}
