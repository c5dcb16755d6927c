/*
 * Fetches the dashboard with a null filter argument and hands the result to setDashboardData with
 * false. On failure it shows the section list built by emptyStateProvider.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import dashboard.DashboardManagerImpl

suspend fun dashboardDataWithoutFiltersCoroutine(viewModel: HomeViewModel) {
    val manager = viewModel.webContentRepository as DashboardManagerImpl
    when (val result = manager.getDashboard(null)) {
        is Outcome.Success -> {
            viewModel.setDashboardData(result.value, false)
        }

        is Outcome.Error -> {
            viewModel.dashboardSections.setValue(viewModel.emptyStateProvider.build())
        }
        else -> {}
    }
}
