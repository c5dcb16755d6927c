/*
 * Reports whether events are enabled according to the library information. It falls back to false
 * when that information or its events value is null.
 */
package app.home.customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

class IsEventsEnabled(
    private val viewModel: CustomizeHomeScreenViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.libraryInformationProvider.getLibraryInformation()?.isEventsEnabled ?: false
}
