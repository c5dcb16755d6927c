package app.types.model

/**
 * Variance of a type argument or parameter; [toString] gives its keyword,
 * which is empty for the invariant case.
 */
enum class Variance(private val presentation: String) {
    /**
     * Because INV's presentation is empty, an invariant argument prints with no keyword.
     */
    IN("in"), OUT("out"), INV("");

    override fun toString() = presentation
}
