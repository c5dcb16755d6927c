/*
 * Holds two part counts for a tag: this item's part and the total parts in its set.
 */
package app.checkout2

internal data class SetInformation (
    val itemPart: Int,
    val totalPart: Int
)
