/*
 * Receives the search text that the user chose to save.
 */
package app.savedsearch

public interface SaveSearchCallback {
    public fun saveSearch(query: String)
}
