/*
 * Contract for reacting to a chosen FeedbackFeelingOption; FeelingsAdapter takes its instance from
 * the view model.
 */
package app.feedback.input

interface FeelingSelectionListener {
    fun onFeelingSelected(option: FeedbackFeelingOption)
}
