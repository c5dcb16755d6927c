/*
 * Supplies the settings screen title as a function that chooses between two string keys.
 */
package settings

import com.selsanex.ui.fragments.settings.SettingsViewModel
import app.strings.SettingsStringKey

class SettingsTitleProvider(private val viewModel: SettingsViewModel) : () -> String {
    override fun invoke(): String =
        if (viewModel.useMyTitle.value) {
            viewModel.getString(SettingsStringKey.MY_SETTINGS_TITLE.key)
        } else {
            viewModel.getString(SettingsStringKey.SETTINGS_TITLE.key)
        }
}
