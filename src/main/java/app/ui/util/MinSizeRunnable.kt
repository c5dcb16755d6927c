package app.ui.util

import android.view.View

/** Gives [view] a minimum width and height of [minSize] pixels (a touch target's side), once run. */
internal class MinSizeRunnable(private val view: View, private val minSize: Int) : Runnable {
    override fun run() {
        view.minimumWidth = minSize
        view.minimumHeight = minSize
    }
}
