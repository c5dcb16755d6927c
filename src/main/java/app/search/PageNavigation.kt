/*
 * Names how a result page is reached: first, back, forward or a fresh query.
 */
package app.search

enum class PageNavigation {
    FIRST_PAGE,
    BACK,
    FORWARD,
    FRESH_QUERY
}
