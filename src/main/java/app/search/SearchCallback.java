/*
 * Declares one no-argument, void callback, refreshResults, for implementers to supply.
 */
package app.search;

public interface SearchCallback {
    void refreshResults();
}
