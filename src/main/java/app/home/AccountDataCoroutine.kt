/*
 * Loads the account dashboard and passes the growing section list on to loadOnlineResources, as
 * one link in a chain of loaders. On a failed first load it ends the chain with an error state
 * instead.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import dashboard.DashboardManagerImpl
import java.util.ArrayList

suspend fun accountDataCoroutine(viewModel: HomeViewModel, sections: ArrayList<DashboardSection>, isRefresh: Boolean) {
    when (val accountDashboard = (viewModel.webContentRepository as DashboardManagerImpl).getAccountDashboard()) {
        is Outcome.Success -> {
            // apply changes the caller's list in place and returns that same list, so no copy is
            // made.
            val dashboardSections = sections.apply { add(accountDashboard.value.mapToData()) }
            viewModel.loadOnlineResources(dashboardSections, isRefresh)
        }

        is Outcome.Error -> {
            if (isRefresh) {
                viewModel.loadOnlineResources(sections, true)
            } else {
                viewModel.dashboardSectionsState
                    .setValue(viewModel.getErrorState(accountDashboard.value))
                viewModel.isLoading.setValue(false)
            }
        }
        else -> {}
    }
}
