package app.ui.util

import android.content.Context
import android.util.TypedValue
import android.view.View

/** Gives [view] a square minimum size of [minSize] px, once laid out. */
class MinSizeRunnable(private val view: View, private val minSize: Int) : Runnable {
    override fun run() {
        view.minimumWidth = minSize
        view.minimumHeight = minSize
    }
}

/** The theme's primary colour, or null when the theme has none. */
fun Context.appColorProvider(): Int? {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.colorPrimary, value, true)) value.data else null
}
