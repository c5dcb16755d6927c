/*
 * Groups the texts of a dialog; only description has no default.
 */
package app.rating

data class DialogMessage(
    val title: String? = null,
    val description: String,
    val positiveActionText: String? = null,
    val negativeActionText: String? = null,
    val inputType: Int? = null
)
