/*
 * The four code kinds an item value can carry, including NONE.
 */
package app.checkout2

public enum class CodeType {
    INTEGER,
    NUMERIC,
    B6,
    NONE
}
