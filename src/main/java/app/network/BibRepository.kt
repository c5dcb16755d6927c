package app.network

import app.strings.LocalizableError
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.SuggestionDataModel
import com.selsanex.core.datamodels.requestmodel.SearchRequest

/** The catalog calls: search, suggestions, saved searches, and the user's shelf entry of a title. */
interface BibRepository {
    suspend fun search(request: SearchRequest): Outcome<BibSearchResponse, LocalizableError>
    /** The catalog's titles with this ISBN. */
    suspend fun searchByIsbn(isbn: String): Outcome<BibSearchResponse, LocalizableError>
    suspend fun searchSuggestions(query: String): Outcome<SuggestionDataModel, LocalizableError>
    suspend fun savedSearches(page: Int = 1): Outcome<SavedSearchDataModel, LocalizableError>
    suspend fun getBibShelfInfo(metadataId: String): Outcome<BibShelfInfo, LocalizableError>
    suspend fun addToShelf(metadataId: String, shelf: String): Outcome<BibShelfInfo, LocalizableError>
    suspend fun editShelf(shelf: String, shelfItemId: String, newShelf: String, isPublic: Boolean?): Outcome<BibShelfInfo, LocalizableError>
    suspend fun removeFromShelf(shelf: String, shelfItemId: String, metadataId: String): Outcome<BibShelfInfo, LocalizableError>
    /** The user's rating of a title (gateway scale 0-100): a first one, or a change. */
    suspend fun rate(metadataId: String, rating: Int): Outcome<ShelvesInfo, LocalizableError>
    suspend fun updateRating(metadataId: String, rating: Int): Outcome<ShelvesInfo, LocalizableError>
    /** The user's completed shelf, which the home rating section offers to rate. */
    suspend fun getShelvesInfo(): Outcome<ShelvesInfo, LocalizableError>
}
