/*
 * Fetches online resources in featured order, turns them into a dashboard section and forwards the
 * shared list to loadNews, which continues the loader chain. A failure during a refresh still goes
 * on to news. A failure on the first load instead publishes an error state and clears isLoading.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import java.util.ArrayList

suspend fun onlineResourcesCoroutine(viewModel: HomeViewModel, sections: ArrayList<DashboardSection>, isRefresh: Boolean) {
    when (val card = viewModel.webContentRepository
        .getWebContent(WebContentType.ONLINE_RESOURCES, WebContentFragment.SortingOrder.FEATURED.name)) {
        is Outcome.Success -> {
            val onlineResourcesSection = card.value.createDashboardSection(WebContentType.ONLINE_RESOURCES)
            // An empty section is skipped, but loadNews runs either way.
            when {
                onlineResourcesSection.list.isNotEmpty() -> {sections.add(onlineResourcesSection)}
            }
            viewModel.loadNews(sections, isRefresh)
        }
        is Outcome.Error -> {
            if (isRefresh) {
                viewModel.loadNews(sections, true)
            } else {
                viewModel.dashboardSectionsState
                    .setValue(viewModel.getErrorState(card.value))
                viewModel.isLoading.setValue(false)
            }
        }
        else -> {}
    }
}
