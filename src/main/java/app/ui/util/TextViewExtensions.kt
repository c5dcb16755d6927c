package app.ui.util

import android.view.View
import android.widget.TextView

/** Sets the text and the spoken label (the text itself when [contentDescription] is null). */
fun TextView.setTextWithAccessibility(text: CharSequence?, contentDescription: CharSequence?) =
    ViewUtils.setText(this, text, contentDescription)

fun TextView.applyText(text: CharSequence?, contentDescription: CharSequence?) =
    ViewUtils.setText(this, text, contentDescription)

/** Gives the view's parent the minimum touch size, 48 dp a side. */
fun View.applyMinSizeToParent() {
    val minSize = (48 * resources.displayMetrics.density).toInt()
    (parent as? View)?.run {
        minimumWidth = minSize
        minimumHeight = minSize
    }
}

/** Keeps [viewModel] with the row's view (its tag), for the row's click handler. */
fun View.bindViewModel(viewModel: Any) {
    tag = viewModel
}
