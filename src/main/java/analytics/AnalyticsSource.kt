/*
 * A single analytics source value, NATIVE; the enum has no other.
 */
package analytics

enum class AnalyticsSource { NATIVE }
