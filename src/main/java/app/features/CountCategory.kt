package app.features

/**
 * Identifies the category of a count-dependent string
 */
enum class CountCategory(private val value: Int) {
    ZERO(0),
    ONE(1),
    OTHER(2);

    companion object {
        /**
         * Only counts 0 and 1 map here; callers treat other counts as OTHER.
         */
        val valueMap: Map<Int, CountCategory> = values().associateBy({ it.value }, { it })
    }
}
