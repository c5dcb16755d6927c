/*
 * State of one switch row; only isOn is mutable, and the other fields are fixed.
 */
package app.sectionlist

data class SwitchFilter(
    val sectionId: String?,
    val itemId: String,
    val title: String,
    val subtitle: String?,
    val isPreferred: Boolean,
    var isOn: Boolean,
    val isEnabled: Boolean,
    val onTint: String?
)
