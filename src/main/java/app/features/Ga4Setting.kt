/*
 * Holds the two remote config parameter names that getGa4KeyAndIv reads.
 */
package app.features

enum class Ga4Setting(val key: String) {
    GA4_KEY("GA4_PARAMETER"),
    GA4_IV("GA4_IV"),
}
