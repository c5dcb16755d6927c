/*
 * Describes a tag by its identifier and its set parts; it counts as checked in unless isCheckedIn
 * is given.
 */
package app.checkout2

internal data class TagInformation (
    val primaryIdentifier: String,
    val setInformation: SetInformation,
    val isCheckedIn: Boolean = true
)
