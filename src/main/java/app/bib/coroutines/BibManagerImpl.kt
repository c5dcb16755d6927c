/*
 * Implements BibRepository by wrapping each operation in a small Suspend object that holds this
 * manager and the call's arguments. That object's invoke reference is then passed, together with
 * userSessionManager, to the inherited execute. The Suspend classes read the public bibApi and
 * sharedPreferenceStorage fields, so renaming or hiding them breaks those classes. Two nested
 * mappers turn ApiError values into ShelfResult or SavedSearchResult. Each keeps a gateway message
 * only when its classification matches an ErrorClassification value.
 */
package app.bib.coroutines

import app.network.ApiError
import app.network.BaseRepository
import app.network.BibRepository
import app.network.ErrorMapper
import app.network.LibraryService
import app.prefs.UserPreferences
import app.network.SavedSearchResult
import app.session.UserSessionManager
import app.shelves.ShelfResult
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.ErrorGatewayData
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import retrofit2.Retrofit as Dispatcher

class BibManagerImpl(
  val sharedPreferenceStorage: UserPreferences,
  val bibApi: LibraryService,
  val userSessionManager: UserSessionManager,
  dispatcher: Dispatcher
) : BaseRepository(dispatcher),
  BibRepository {

  /**
   * A fresh BibInfoSearchSuspend is built on every call, and each operation below follows the same
   * pattern.
   */
  override suspend fun search(request: SearchRequest) = execute(BibInfoSearchSuspend(this, request)::invoke, userSessionManager)

  /**
   * Delegates to search, so both names share one request path.
   */
  suspend fun searchBibInfo(request: SearchRequest) = search(request)

  override suspend fun searchByIsbn(isbn: String) = execute(BibInfoSearchByIsbnSuspend(this, isbn)::invoke, userSessionManager)

  override suspend fun searchSuggestions(query: String) = execute(SearchSuggestionsSuspend(this, query)::invoke, userSessionManager)

  override suspend fun savedSearches(page: Int) = execute(SavedSearchesSuspend(this, page)::invoke, userSessionManager)

  override suspend fun getBibShelfInfo(metadataId: String) = execute(TransactionsSuspend(this, metadataId)::invoke, userSessionManager)

  /**
   * The metadataId becomes AddToShelfSuspend's bibId, which is sent as the single metadataIds
   * entry.
   */
  override suspend fun addToShelf(metadataId: String, shelf: String) = execute(AddToShelfSuspend(this, metadataId, shelf)::invoke, userSessionManager)

  override suspend fun editShelf(shelf: String, shelfItemId: String, newShelf: String, isPublic: Boolean?) =
    execute(EditShelfSuspend(this, shelf, shelfItemId, newShelf, isPublic)::invoke, userSessionManager)

  override suspend fun removeFromShelf(shelf: String, shelfItemId: String, metadataId: String) =
    execute(RemoveFromShelfSuspend(this, shelf, shelfItemId, metadataId)::invoke, userSessionManager)

  override suspend fun rate(metadataId: String, rating: Int) = execute(RateSuspend(this, metadataId, rating)::invoke, userSessionManager)

  override suspend fun getShelvesInfo() = execute(GetShelfInfoSuspend(this)::invoke, userSessionManager)

  override suspend fun updateRating(metadataId: String, rating: Int) = execute(UpdateRatingSuspend(this, metadataId, rating)::invoke, userSessionManager)

  /**
   * The class maps a specific [ApiError] to its corresponding [ShelfResult] error
   * representation.
   *
   * @param messagesByStatus A map of int keys (i.e., the HTTP status codes) to expected error response messages
   * in the case of these types of responses.
   */
  class ShelfErrorMapper(private val messagesByStatus: Map<Int, String>) : ErrorMapper<ShelfResult> {
    // NoConnection and ServerError map to fixed string keys, and only HttpError carries a status
    // code and gateway detail.
    override fun mapError(error: ApiError): ShelfResult {
      return when (error) {

        is ApiError.NoConnection -> ShelfResult.NoConnection(ErrorStringKey.NO_CONNECTION.key)
        is ApiError.ServerError -> ShelfResult.ServerError(ErrorStringKey.SERVER_ERROR.key)
        is ApiError.Unauthorized -> ShelfResult.Unauthorized
        is ApiError.HttpError -> {
          val gatewayData: ErrorGatewayData? = error.gatewayData
          // The gateway message is kept only for known classifications. A classification of
          // ILSException returns gatewayData.message, while any other value, a null classification
          // or null gatewayData yields null.
          val message =
            gatewayData?.classification?.let { classification ->
              if (ErrorClassification.values().any { it.value == classification }) gatewayData.message else null
            }
          // Only 503, 403 and 409 look up messagesByStatus, and a missing key or any other status,
          // such as 404, gives null.
          val errorResponseMessage = when (error.statusCode) {
            503 -> messagesByStatus[503]
            403 -> messagesByStatus[403]
            409 -> messagesByStatus[409]
            else -> null
          }
          // Arguments are ordered as map message, status code, then gateway message, whereas
          // SavedSearchResult.ErrorResponse puts the status code first.
          ShelfResult.ErrorResponse(
            errorResponseMessage,
            error.statusCode,
            message
          )
        }
        else -> ShelfResult.ServerError(ErrorStringKey.SERVER_ERROR.key)
      }
    }

  }

  /**
   * The class maps a specific [ApiError] to its corresponding [SavedSearchResult] error
   * representation.
   *
   * @param messagesByStatus A map of int keys (i.e., the HTTP status codes) to expected error response messages
   * in the case of these types of responses.
   */
  class SavedSearchErrorMapper(private val messagesByStatus: Map<Int, String>) :
    ErrorMapper<SavedSearchResult> {
    /**
     * Unlike the shelf mapper, an HttpError becomes ErrorResponse only for status 409.
     */
    override fun mapError(error: ApiError): SavedSearchResult {
      return when (error) {
        is ApiError.NoConnection -> SavedSearchResult.NoConnection(ErrorStringKey.NO_CONNECTION.key)
        is ApiError.ServerError -> SavedSearchResult.ServerError(ErrorStringKey.SERVER_ERROR.key)
        is ApiError.Unauthorized -> SavedSearchResult.Unauthorized
        is ApiError.HttpError -> {
          val gatewayData: ErrorGatewayData? = error.gatewayData
          val message =
            gatewayData?.classification?.let { classification ->
              if (ErrorClassification.values().any { it.value == classification }) gatewayData.message else null
            }
          // Status 409 gives ErrorResponse, 503 gives UnderMaintenance without consulting
          // messagesByStatus, and any other status gives ServerError.
          when (error.statusCode) {
            409 -> {
              // Inside this branch statusCode is 409, so this yields messagesByStatus[409], or
              // null when the map lacks that key.
              val errorResponseMessage = when (error.statusCode) {
                503 -> messagesByStatus[503]
                403 -> messagesByStatus[403]
                409 -> messagesByStatus[409]
                else -> null
              }
              // The saved search id comes from the gateway meta under searchId and is null when
              // gatewayData or meta is null or the key is missing.
              val savedSearchId = gatewayData?.meta?.get("searchId")
              SavedSearchResult.ErrorResponse(
                error.statusCode,
                errorResponseMessage,
                message,
                savedSearchId
              )
            }

            503 -> SavedSearchResult.UnderMaintenance(ErrorStringKey.UNDER_MAINTENANCE_ERROR.key)

            else -> SavedSearchResult.ServerError(ErrorStringKey.SERVER_ERROR.key)

          }
        }
        else -> SavedSearchResult.ServerError(ErrorStringKey.SERVER_ERROR.key)
      }
    }
  }

  /**
   * Both mappers compare these string values with the gateway classification, so adding a constant
   * lets that classification's message through.
   */
  enum class ErrorClassification(val value: String) {
    ILS_EXCEPTION("ILSException"),
    SAVED_SEARCH_EXIST("SavedSearchAlreadyExists")
  }

}
