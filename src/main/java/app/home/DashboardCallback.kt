/*
 * Single-method callback interface whose implementers are asked to refresh.
 */
package app.home

interface DashboardCallback {
    fun refresh()
}
