package app.feedback.input

import android.view.View

/** A feeling row's click: hands the row's [option] to [listener] ([index] names the action; 0 = select). */
class ActionClickListener(
    private val listener: FeelingSelectionListener,
    private val index: Int,
    private val option: FeedbackFeelingOption
) : View.OnClickListener {
    override fun onClick(v: View) = listener.onFeelingSelected(option)
}
