package app.network

import com.selsanex.core.datamodels.AccountDashboard
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import app.strings.LocalizableError
import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import data.Resource

/** The home dashboard, account dashboard, borrowing summary and CMS web cards (DashboardManagerImpl). */
interface DashboardRepository {
    suspend fun dashboard(filterPreferences: EventsFilterPreferences?): Outcome<DashboardDataModel, LocalizableError>
    suspend fun accountDashboard(): Outcome<AccountDashboard, LocalizableError>
    suspend fun borrowingSummary(): Outcome<AccountStatusModel, LocalizableError>
    suspend fun webContent(type: WebContentType, query: String, page: Int): Outcome<WebCard, LocalizableError>

    // The names the view models call.
    suspend fun getDashboard(filterPreferences: EventsFilterPreferences?) = dashboard(filterPreferences)
    suspend fun getAccountDashboard() = accountDashboard()
    suspend fun getBorrowingSummary() = borrowingSummary()
    /** Home passes the sort order's name ("FEATURED"); the CMS takes its value ("featured"). */
    suspend fun getWebContent(type: WebContentType, query: String, page: Int = 1) = webContent(type, query.lowercase(), page)
    suspend fun getWebCards(type: WebContentType, query: String, page: Int) = webContent(type, query, page)

    /** A page of the cards of [type] in [order], as the web content screen shows them (the branding is the library's, read by the list). */
    suspend fun getWebCards(library: () -> Branding?, type: WebContentType, order: WebContentFragment.SortingOrder, page: Int): Resource<WebCard> =
        when (val outcome = webContent(type, order.value, page)) {
            is Outcome.Success -> Resource.Success(outcome.value)
            is Outcome.Error -> Resource.Error(outcome.value)
            else -> Resource.Idle
        }
}
