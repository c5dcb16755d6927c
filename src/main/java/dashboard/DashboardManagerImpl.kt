/*
 * Serves borrowing summary, account dashboard, lite dashboard and web content requests to the
 * library service. Each request goes through apiCall, so the session handling in runWithSession
 * applies to every one. The account id and the gateway CMS address come from the injected
 * preferences storage. The filterPreferences getter supplies default event filters when none are
 * stored, but no method here calls it.
 */
package dashboard

import app.network.BaseRepository
import app.network.DashboardRepository
import app.network.LibraryService
import app.prefs.UserPreferences
import app.session.UserSessionManager
import app.util.ArrayUtils
import com.selsanex.core.datamodels.EventOptionId
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentFilterCategory
import com.selsanex.core.datamodels.webcontent.WebContentType
import javax.inject.Inject
import retrofit2.Retrofit as CoroutineDispatcher

class DashboardManagerImpl(
        dispatcher: CoroutineDispatcher,
        private val userSessionManager: UserSessionManager,
        private val dashboardApi: LibraryService,
) : BaseRepository(dispatcher), DashboardRepository {

    /**
     * Injected after construction; any request made before injection throws
     * UninitializedPropertyAccessException, because every request reads accountId or gateway data
     * from it.
     */
    @Inject
    lateinit var sharedPreferenceStorage: UserPreferences

    val filterPreferences: EventsFilterPreferences
        get() {
            // Stored filters are returned as they are; otherwise a fresh default is built on every
            // read and is never saved back.
            var filterPreferences = sharedPreferenceStorage.preferredEventFilters
            if (filterPreferences == null) {
                // The insertion-ordered set keeps "BC_VIRTUAL" first and drops duplicates; for
                // example, preferred ids ["A", "BC_VIRTUAL"] give locations ["BC_VIRTUAL", "A"].
                val locations = mutableSetOf<String>("BC_VIRTUAL").apply {
                    addAll(sharedPreferenceStorage.preferredLocationIdentifiers.orEmpty())
                }
                filterPreferences = EventsFilterPreferences(
                    locations = locations.toList()
                )
            }

            return filterPreferences
        }

    /** A 401 renews the session and repeats the call once (a library web page clears the session cookie). */
    override suspend fun <T> apiCall(call: suspend () -> retrofit2.Response<T>) = runWithSession(call, userSessionManager)

    override suspend fun borrowingSummary() = apiCall {
        dashboardApi.getAccountStatus(sharedPreferenceStorage.accountId)
    }

    override suspend fun webContent(
            type: WebContentType,
            query: String,
            page: Int
    ) = run {
        // No filter category currently contributes extra filter terms to the query.
        val joinedArgs = WebContentFilterCategory.values().mapNotNull<WebContentFilterCategory, String> {
            when (it) {
                WebContentFilterCategory.TAG,
                WebContentFilterCategory.TOPIC,
                WebContentFilterCategory.GENRE,
                WebContentFilterCategory.PROGRAMS,
                WebContentFilterCategory.LOCATION,
                WebContentFilterCategory.AUDIENCE,
                WebContentFilterCategory.RELATED_FORMATS -> null
            }
        }.joinToString("&")

        // If the gateway data or its cmsUrl is null, the placeholder is replaced with nothing, and
        // the URL is left as a bare path.
        val baseUrl = sharedPreferenceStorage.libraryGatewayData?.cmsUrl.orEmpty()

        var url = "{cmsUrl}/wp-json/bw/v3/explore/?filter_terms_limit/tag=1".replace("{cmsUrl}", baseUrl)
        // While joinedArgs is empty, the URL keeps only the tag limit term.
        if (joinedArgs.isNotEmpty()) {
            url += "&$joinedArgs"
        }

        apiCall {
            dashboardApi.getWebCards(baseUrl = url, category = type.value, query = query, page = page)
        }
    }

    override suspend fun accountDashboard() = apiCall {
        dashboardApi.getAccountDashboard(sharedPreferenceStorage.accountId, null)
    }

    override suspend fun dashboard(
            filterPreferences: EventsFilterPreferences?
    ) = apiCall {
        // Each filter list is joined with ArrayUtils.joinValues; if filterPreferences is null,
        // every argument is null.
        dashboardApi.getLiteDashboard(
                eventTypes = filterPreferences?.eventTypes?.let { ArrayUtils.joinValues(it) },
                audiences = filterPreferences?.audiences?.let { ArrayUtils.joinValues(it) },
                locations = filterPreferences?.locations?.let { ArrayUtils.joinValues(it) },
                isFeatured = if (filterPreferences?.options?.any { it == EventOptionId.FEATURED.name } == true) true else null,
                hideCancelled = if (filterPreferences?.options?.any { it == EventOptionId.CANCELLED.name } == true) false else null
        )
    }

}
