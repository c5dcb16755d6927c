/*
 * Fixed state of one checkbox or radio row; the section id and both tints may be null.
 */
package app.sectionlist

data class CheckBoxFilter(
    val sectionId: String?,
    val itemId: String,
    val title: String,
    val subtitle: String? = null,
    val isPreferred: Boolean = false,
    val isChecked: Boolean,
    val isEnabled: Boolean = true,
    val isRadioButton: Boolean = false,
    val checkedTint: Int?,
    val uncheckedTint: Int?
)
