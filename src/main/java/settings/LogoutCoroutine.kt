/*
 * Suspending helper that runs the view model's logout utility.
 */
package settings

import com.selsanex.ui.fragments.settings.SettingsViewModel

suspend fun  logout(
    viewModel: SettingsViewModel
){
    viewModel.logoutUtility.performLogout()
}
