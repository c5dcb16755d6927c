/*
 * Retrofit endpoints of the library API, declared as suspend functions that return
 * retrofit2.Response, so HTTP error statuses come back as responses for the caller to inspect
 * instead of being thrown. Every path except getWebCards holds a literal {libraryDomain} segment
 * with no path parameter behind it, and LibraryPathInterceptor fills that segment as the request
 * passes through OkHttp. Query arguments that are null are left out of the URL, while a null path
 * or body argument makes Retrofit throw before anything is sent.
 */
package app.network

import com.selsanex.core.datamodels.AccountDashboard
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.CreateSavedSearchResponse
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.core.datamodels.SessionDataModel
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.ShelvesRequest
import com.selsanex.core.datamodels.SuggestionDataModel
import com.selsanex.core.datamodels.SystemMessageDataModel
import com.selsanex.core.datamodels.requestmodel.BarcodeRequest
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import com.selsanex.core.datamodels.requestmodel.PreferredLocationRequest
import com.selsanex.core.datamodels.requestmodel.RateRequest
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.core.datamodels.webcontent.WebCard

import retrofit2.Response as a0_2

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.HTTP as h_2
import retrofit2.http.Headers as k_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2

import com.google.gson.JsonObject as q_2

interface LibraryService {

    @f_2("v2/libraries/{libraryDomain}")
    suspend fun getLibrary(
        @t_2("locale") languageTags: String,
    ): a0_2<LibraryGatewayData>

    /**
     * Each filter is nullable and dropped when null, so passing all nulls sends no query string;
     * booleans go out as true or false.
     */
    @f_2("v2/libraries/{libraryDomain}/lite/dashboard")
    suspend fun getLiteDashboard(
        @t_2("eventTypes") eventTypes: String?,
        @t_2("eventAudiences") audiences: String?,
        @t_2("eventLocations") locations: String?,
        @t_2("featuredEvents") isFeatured: Boolean?,
        @t_2("cancelledEvents") hideCancelled: Boolean?,
    ): a0_2<DashboardDataModel>

    /**
     * Same path as getLocationsByIds; this variant sends a count limit instead of ids.
     */
    @f_2("v2/libraries/{libraryDomain}/locations")
    suspend fun getLocations(@t_2("limit") limit: Int): a0_2<LocationDataModel>

    /**
     * ids is a single string, so any list formatting is up to the caller; null sends no ids
     * parameter.
     */
    @f_2("v2/libraries/{libraryDomain}/locations")
    suspend fun getLocationsByIds(@t_2("ids") ids: String?): a0_2<LocationDataModel>

    /**
     * isbn fills the path, and a null value makes Retrofit throw IllegalArgumentException instead
     * of sending.
     */
    @f_2("v2/libraries/{libraryDomain}/bibs/search/isbn/{isbn}")
    suspend fun getBibByIsbn(@s_2("isbn") query: String?): a0_2<BibSearchResponse>

    @f_2("v2/libraries/{libraryDomain}/bibs/search/suggest")
    suspend fun getSuggestions(
        @t_2("searchType") queryType: String,
        @t_2("query") searchString: String,
    ): a0_2<SuggestionDataModel>

    /**
     * The body is a raw Gson JsonObject, so the request shape is whatever JSON the caller builds;
     * no typed model checks it.
     */
    @o_2("v2/libraries/{libraryDomain}/bibs/search")
    suspend fun searchBibs(@a_2 searchRequest: q_2): a0_2<BibSearchResponse>

    @o_2("v2/libraries/{libraryDomain}/users/passwordResetToken")
    suspend fun requestPasswordReset(
        @a_2 barcodeRequest: BarcodeRequest,
    ): a0_2<Unit>

    @o_2("v2/libraries/{libraryDomain}/shelves/")
    suspend fun addShelf(
        @a_2 request: ShelvesRequest,
    ): a0_2<BibShelfInfo>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody = true is needed to send shelfRequest; the shelfId argument fills {shelfName}.
     */
    @h_2(method = "DELETE", path = "v2/libraries/{libraryDomain}/shelves/{shelfName}", hasBody = true)
    suspend fun deleteShelf(
        @s_2("shelfName") shelfId: String,
        @a_2 shelfRequest: ShelvesRequest,
    ): a0_2<BibShelfInfo>

    /**
     * The argument named libraryId fills {accountId}, and userId is sent as the metadataIds query.
     */
    @f_2("v2/libraries/{libraryDomain}/lite/accounts/{accountId}/bibs/transactions")
    suspend fun getTransactions(
        @s_2("accountId") libraryId: Long,
        @t_2("metadataIds") userId: String?,
    ): a0_2<BibShelfInfo>;

    /**
     * Same URL shape as updateShelfItemInShelf, but this one sends a ShelfItemRequest body instead
     * of a ShelvesRequest.
     */
    @n_2("v2/libraries/{libraryDomain}/shelves/{shelf}/{shelfItemId}")
    suspend fun updateShelfItem(
        @s_2("shelf") shelfId: String,
        @s_2("shelfItemId") shelfItemId: String,
        @a_2 shelfItemRequest: ShelfItemRequest,
    ): a0_2<BibShelfInfo>;

    @n_2("v2/libraries/{libraryDomain}/shelves/{shelfName}/{shelfItemId}")
    suspend fun updateShelfItemInShelf(
        @s_2("shelfName") shelfName: String,
        @s_2("shelfItemId") shelfItemId: String,
        @a_2 shelfRequest: ShelvesRequest,
    ): a0_2<BibShelfInfo>;

    @p_2("v2/libraries/{libraryDomain}/accounts/{accountId}/settings/preferredLocations")
    suspend fun updatePreferredLocations(
        @s_2("accountId") accountId: Long,
        @a_2 preferredLocationRequest: PreferredLocationRequest,
    ): a0_2<Unit>

    @o_2("v2/libraries/{libraryDomain}/savedsearch")
    suspend fun createSavedSearch(
        @a_2 savedSearchRequest: q_2,
    ): a0_2<CreateSavedSearchResponse>

    /**
     * Takes the same JsonObject body form as createSavedSearch, sent as a PATCH to the path for
     * that search id.
     */
    @n_2("v2/libraries/{libraryDomain}/savedsearch/{searchId}")
    suspend fun updateSavedSearch(
        @s_2("searchId") savedSearchId: Long,
        @a_2 savedSearchRequest: q_2,
    ): a0_2<CreateSavedSearchResponse>

    /**
     * Despite the plural path, one Long goes out as searchIds; for example, 42 is sent as
     * searchIds=42.
     */
    @b_2("v2/libraries/{libraryDomain}/savedsearch")
    suspend fun deleteSavedSearches(
        @t_2("searchIds") savedSearchId: Long,
    ): a0_2<Unit>

    /**
     * loginRequest must be non-null at call time, because Retrofit rejects a null body with
     * IllegalArgumentException.
     */
    @o_2("v2/libraries/{libraryDomain}/sessions")
    suspend fun login(@a_2 loginRequest: LoginRequest?): a0_2<SessionDataModel>

    @b_2("v2/libraries/{libraryDomain}/users/{accountId}")
    suspend fun deleteUser(@s_2("accountId") accountId: Long): a0_2<Unit>

    /**
     * An array query repeats the parameter once per element, so ["3", "7"] sends
     * locationId=3&locationId=7; null sends none.
     */
    @f_2("v2/libraries/{libraryDomain}/lite/accounts/{accountId}/dashboard")
    suspend fun getAccountDashboard(
        @s_2("accountId") accountId: Long,
        @t_2("locationId") locationIds: Array<String>?,
    ): a0_2<AccountDashboard>

    /**
     * accountId is sent as a query value here, not as a path segment.
     */
    @f_2("v2/libraries/{libraryDomain}/borrowing/summaries")
    suspend fun getBorrowingSummaries(@t_2("accountId") accountId: Long): a0_2<AccountStatusModel>

    // The same call under the name the dashboard uses.
    @f_2("v2/libraries/{libraryDomain}/borrowing/summaries")
    suspend fun getAccountStatus(@t_2("accountId") accountId: Long): a0_2<AccountStatusModel>

    /**
     * accountId is sent in the query string, while the checkout details go in the request body.
     */
    @o_2("v2/libraries/{libraryDomain}/checkouts")
    suspend fun checkout(
        @t_2("accountId") accountId: Long,
        @a_2 request: CheckoutRequest,
    ): a0_2<CheckoutDataModel>

    @f_2("v2/libraries/{libraryDomain}/savedsearch")
    suspend fun getSavedSearches(@t_2("page") page: Int): a0_2<SavedSearchDataModel>

    /**
     * The annotation carries no path, so nothing here has the {libraryDomain} placeholder for the
     * interceptor to rewrite. The address comes entirely from baseUrl, and the fixed header is
     * added to this call only.
     */
    @f_2
    @k_2("X-Biblioweb-Token:1")
    suspend fun getWebCards(
        @y_2 baseUrl: String,
        @t_2("post-type") category: String,
        @t_2("sort") query: String,
        @t_2("paged") page: Int,
    ): a0_2<WebCard>

    @o_2("v2/libraries/{libraryDomain}/ugc/comments")
    suspend fun addComment(@a_2 commentRequest: CommentRequest): a0_2<BibShelfInfo>

    /**
     * postRating, updateRating and deleteRating share this URL and use POST, PATCH and DELETE
     * respectively; a null itemId fails before sending.
     */
    @o_2("v2/libraries/{libraryDomain}/ugc/ratings/{metadataIds}")
    suspend fun postRating(
        @s_2("metadataIds") itemId: String?,
        @a_2 rateRequest: RateRequest?,
    ): a0_2<ShelvesInfo>

    @n_2("v2/libraries/{libraryDomain}/ugc/ratings/{metadataIds}")
    suspend fun updateRating(
        @s_2("metadataIds") itemId: String?,
        @a_2 rateRequest: RateRequest?,
    ): a0_2<ShelvesInfo>

    @b_2("v2/libraries/{libraryDomain}/ugc/ratings/{metadataIds}")
    suspend fun deleteRating(@s_2("metadataIds") ratingId: String?): a0_2<Unit>

    /**
     * The argument named libraryId is sent as the userId query value.
     */
    @f_2("v2/libraries/{libraryDomain}/shelves/completed")
    suspend fun getCompletedShelves(@t_2("userId") libraryId: Long): a0_2<ShelvesInfo>

    /**
     * Returns the same DashboardDataModel type as getLiteDashboard; a null locationIdQuery leaves
     * out the locations filter.
     */
    @f_2("v2/libraries/{libraryDomain}/events/search")
    suspend fun getEvents(@t_2("locations") locationIdQuery: String?): a0_2<DashboardDataModel>

    @f_2("v2/libraries/{libraryDomain}/systemMessages")
    suspend fun getSystemMessages(): a0_2<SystemMessageDataModel>

    /**
     * The Unit body means only the response status tells the caller whether the call succeeded.
     */
    @o_2("v2/libraries/{libraryDomain}/feedback")
    suspend fun submitFeedback(@a_2 request: FeedbackRequest): a0_2<Unit>
}
