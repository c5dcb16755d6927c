package app.features

/**
 * Identifies the category of a fraction-dependent string
 */
enum class FractionCategory(private val value: Float) {
    ZERO(0.0f),
    ZERO_HALF(0.5f),
    ONE(1.0f),
    OTHER(2.0f);

    companion object {
        /**
         * Exact float lookup, so only 0, 0.5 and 1 match; e.g. 0.49 is absent.
         */
        val valueMap: Map<Float, FractionCategory> = values().associateBy({ it.value }, { it })
    }
}
