/*
 * Holds one selectable feeling row: its id, its title and whether it is selected.
 */
package app.feedback.input

data class FeedbackFeelingOption(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
