package app.network

import app.strings.LocalizableError
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.Outcome

/** The library's locations, and the signed-in account's preferred ones (d4.LocationsRepositoryImpl). */
interface LocationsRepository {
    suspend fun getLocations(): Outcome<LocationDataModel, LocalizableError>
    suspend fun updatePreferredLocations(codes: List<String>): Outcome<Unit, LocalizableError>
}

/** The preferred-locations screens' name for the same repository. */
typealias LocationDataSource = LocationsRepository
