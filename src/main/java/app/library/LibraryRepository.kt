package app.library

import androidx.core.os.LocaleListCompat
import app.network.ApiError
import d4.LocationsRepositoryImpl
import app.network.ErrorMapper
import app.network.ErrorMapper2
import app.network.GatewayService
import app.prefs.UserPreferences
import app.session.UserSessionManager
import app.strings.ReadOnlyIterator
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SiteDisabledErrorMetadata
import repository.MessageRepository
import results.ResetResult
import retrofit2.Retrofit
import java.util.Locale
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.BibAvailabilityFormat

/**
 * The library's own data from the gateway. getLibrary asks in the device's languages and stores the
 * answer in the preferences ("libraryGatewayData"), where the whole app reads it.
 */
class LibraryRepository(
    private val sharedPreferenceStorage: UserPreferences,
    private val gatewayService: GatewayService,
    private val userSessionManager: UserSessionManager,
    retrofit: Retrofit
) : LocationsRepositoryImpl(sharedPreferenceStorage, gatewayService, userSessionManager, retrofit), MessageRepository {

    override suspend fun fetchSystemMessages() = execute({ gatewayService.getSystemMessages() })

    suspend fun getLibrary(): Outcome<LibraryInformation, ResetResult> {
        val languageTags = ReadOnlyIterator(LocaleListCompat.getAdjustedDefault()).asSequence()
            .joinToString(",") { (it as Locale).toLanguageTag() }
        return execute({ gatewayService.getLibrary(languageTags) }, resetErrorMapper).also {
            if (it is Outcome.Success) sharedPreferenceStorage.libraryGatewayData = it.value
        }
    }

    /**
     * An error that carries the library's name and home link in its meta means the site is disabled;
     * 503 is maintenance; anything else a generic load error.
     */
    private val resetErrorMapper = ErrorMapper<ResetResult> { error ->
        val siteDisabled = (error as? ApiError.HttpError)?.let { SiteDisabledErrorMetadata.from(it.gatewayData) }
        when {
            siteDisabled != null -> ResetResult.SiteDisabledError(siteDisabled)
            error is ApiError.HttpError && error.statusCode == 503 -> ResetResult.MaintenanceError(ErrorMapper2().mapError(error))
            else -> ResetResult.GenericError(ErrorMapper2().mapError(error))
        }
    }

    /**
     * The bib an item barcode belongs to (a catalog search for the barcode), with its first format;
     * null when the search fails or finds nothing.
     */
    suspend fun findBib(barcode: String, factory: SearchResultsFactory): Pair<SearchBibData, BibAvailabilityFormat>? =
        (execute({ gatewayService.searchBibs(SearchRequest(query = barcode).toJsonObject()) }) as? Outcome.Success)?.value
            ?.let { factory.mapToSearchResults(it) }?.bibs?.firstOrNull()
            ?.let { bib -> bib.availableFormats.firstOrNull()?.let { bib to it } }
}
