/*
 * Maps browse features to string keys, such as SEARCH_CATEGORIES to searchBrowse.
 */
package app.features

enum class BrowseKey(val key: String) {
    SEARCH_CATEGORIES("searchBrowse")
}
