package app.util

/** Joins filter values for a gateway query (comma separated). */
object ArrayUtils {
    fun joinValues(values: List<String>): String = values.joinToString(",")
}
