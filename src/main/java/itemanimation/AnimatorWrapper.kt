package itemanimation

import androidx.recyclerview.widget.DefaultItemAnimator

/** The default row animations; [onFinished] runs once a list change's animations have ended. */
class AnimatorWrapper(private val onFinished: () -> Unit) : DefaultItemAnimator() {
    override fun runPendingAnimations() {
        super.runPendingAnimations()
        isRunning { onFinished() }
    }
}
