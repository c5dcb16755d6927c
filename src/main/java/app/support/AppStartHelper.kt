package app.support

import java.util.Date
import java.util.Timer

/**
 * The analytics session's clock: started by the first timed page view (SharedViewModel.trackPage),
 * it counts the engaged time; remainingTime is what a session has left before it runs out, kept
 * across the app's time in the background (lastActiveTime). Callers name it SessionTimer.
 */
class AppStartHelper {
    var timer: Timer? = null
    var startTime: Date? = null
    var elapsed: Long = 0
    var lastActiveTime: Long = 0
    /** What the screen showing the session does when it ends, is about to end, is extended or cancelled. */
    var onTimeout: (() -> Unit)? = null
    var onWarning: (() -> Unit)? = null
    var onExtend: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    val remainingTime: Long?
        get() = startTime?.let { SESSION_LENGTH - elapsed }?.coerceAtLeast(0)

    /** The engaged time so far (ms) that content clicks report; null before the first timed page. */
    val sequenceNumber: Long? get() = startTime?.let { elapsed }
    fun sessionNumber() = sequenceNumber?.toString()

    companion object {
        /** A GA session ends after 30 minutes. */
        const val SESSION_LENGTH = 30 * 60 * 1000L
    }
}
