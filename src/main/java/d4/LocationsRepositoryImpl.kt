package d4

import app.network.BaseRepository
import app.network.LibraryService
import app.network.LocationsRepository
import app.prefs.UserPreferences
import app.session.UserSessionManager
import com.selsanex.core.datamodels.requestmodel.PreferredLocationRequest
import retrofit2.Retrofit

/**
 * Locations from the gateway (at most [LOCATIONS_LIMIT]) and a location's events; preferred locations are saved on the
 * active account, renewing the session once when it has expired. DI builds the library repository
 * with these arguments.
 */
open class LocationsRepositoryImpl(
    private val sharedPreferenceStorage: UserPreferences,
    private val service: LibraryService,
    private val userSessionManager: UserSessionManager,
    retrofit: Retrofit
) : BaseRepository(retrofit), LocationsRepository {

    override suspend fun getLocations() = execute({ service.getLocations(LOCATIONS_LIMIT) })

    /** The library's upcoming events at the location [locationId] (the events search). */
    suspend fun getEvents(locationId: String) = execute({ service.getEvents(locationId) })

    override suspend fun updatePreferredLocations(codes: List<String>) = runWithSession({
        service.updatePreferredLocations(sharedPreferenceStorage.accountId, PreferredLocationRequest(codes))
    }, userSessionManager)

    companion object {
        const val LOCATIONS_LIMIT = 200
    }
}
