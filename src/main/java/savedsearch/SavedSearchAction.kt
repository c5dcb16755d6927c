/*
 * The two things a tap on a saved-search row can request.
 */
package savedsearch

enum class SavedSearchAction {
    RUN_SEARCH, OPEN_ACTIONS
}
