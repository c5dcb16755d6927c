/*
 * Supplier that asks the view model's feature checker for the home-customization feature's state
 * afresh on every call.
 */
package settings

import com.selsanex.ui.fragments.settings.SettingsViewModel
import app.features.LibraryFeature

class HomeCustomizationState(
    private val viewModel: SettingsViewModel
) : () -> FeatureState {
    override fun invoke(): FeatureState =
        viewModel.featureChecker.check(LibraryFeature.HOME_CUSTOMIZATION)
}
