package app.network

import com.selsanex.core.datamodels.AccountDashboard
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import app.strings.LocalizableError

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
    suspend fun getWebContent(type: WebContentType, query: String, page: Int) = webContent(type, query, page)
    suspend fun getWebCards(type: WebContentType, query: String, page: Int) = webContent(type, query, page)
}
