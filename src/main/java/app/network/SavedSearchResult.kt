package app.network

/** A failed saved-search call, as BibManagerImpl.SavedSearchErrorMapper sorts it. */
sealed class SavedSearchResult {
    data class NoConnection(val message: String) : SavedSearchResult()
    data class ServerError(val message: String) : SavedSearchResult()
    data class UnderMaintenance(val message: String) : SavedSearchResult()
    data class Message(val message: String) : SavedSearchResult()
    object Unauthorized : SavedSearchResult()

    /** A search saved already (409): the id of the saved one, when the gateway names it. */
    open class DuplicateSavedSearch(val existingSavedSearchId: Long?) : SavedSearchResult()

    /** The 409 answer: configured message, the gateway's own message and the saved search's id (meta.searchId). */
    class ErrorResponse(val statusCode: Int, val errorResponseMessage: String?, val message: String?, savedSearchId: Any?) :
        DuplicateSavedSearch((savedSearchId as? Number)?.toLong() ?: (savedSearchId as? String)?.toLongOrNull())
}
