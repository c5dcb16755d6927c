package app.types.model

/**
 * Single-method contract for simple-type equality, which TypeOperations extends to inherit it.
 */
interface TypeEqualityChecker {
    fun areEqualTypes(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean
}
