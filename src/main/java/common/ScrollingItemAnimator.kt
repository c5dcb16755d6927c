package common

import androidx.recyclerview.widget.DefaultItemAnimator

/** The default item animator, running [onAnimationsDone] once the list's animations have ended. */
class ScrollingItemAnimator(private val onAnimationsDone: () -> Unit) : DefaultItemAnimator() {
    override fun runPendingAnimations() {
        super.runPendingAnimations()
        isRunning { onAnimationsDone() }
    }
}
