/*
 * Fetches the dashboard with the stored filter preferences and publishes the mapped model. It then
 * builds the home sections from that model, the saved event filters and the customization
 * settings. On success it replaces the sections, updates the system message count and clears
 * isLoading. On failure it passes an empty list with false to updateSections.
 */
package app.home

import app.strings.DashboardSectionBuilder
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import dashboard.DashboardManagerImpl
import java.util.ArrayList

suspend fun dashboardDataCoroutine(viewModel: HomeViewModel) {
    val preferences = (viewModel.webContentRepository as DashboardManagerImpl).filterPreferences
    when (val result = (viewModel.webContentRepository as DashboardManagerImpl)
        .getDashboard(preferences)) {
        is Outcome.Success -> {
            val dashboard = result.value.mapToData()
            viewModel.dashboardDataModel.setValue(dashboard)
            // the filter preferences are read again here; the value is not used
            (viewModel.webContentRepository as DashboardManagerImpl).filterPreferences
            // Missing library information counts as events disabled, because a null compared with
            // true is false.
            val isEventsEnabled =
                viewModel.libraryInformationProvider.getLibraryInformation()?.isEventsEnabled == true
            val homeSections = DashboardSectionBuilder(
                dashboard, viewModel, viewModel.sharedPreferenceStorage.preferredEventFilters,
                viewModel.sharedPreferenceStorage.homeCustomizationSettings
            ).buildSections(isEventsEnabled)
            viewModel.updateSections(homeSections, true)
            viewModel.updateSystemMessageCount()
            viewModel.isLoading.setValue(false)
        }

        is Outcome.Error -> {
            // isLoading is left unchanged here, unlike in the success branch.
            viewModel.updateSections(ArrayList(), false)
        }
        else -> {}
    }
}
