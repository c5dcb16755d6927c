package utils

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * The analytics session's clock: started by the first timed page view (SharedViewModel.trackPage),
 * it counts the engaged time; remainingTime is what a session has left before it runs out, kept
 * across the app's time in the background (lastActiveTime).
 */
class SessionTimer {
    var timer: Timer? = null
    var startTime: Date? = null
    var elapsed: Long = 0
    var lastActiveTime: Long = 0

    val remainingTime: Long?
        get() = startTime?.let { SESSION_LENGTH - elapsed }?.coerceAtLeast(0)

    companion object {
        /** A GA session ends after 30 minutes. */
        const val SESSION_LENGTH = 30 * 60 * 1000L
    }
}

/**
 * Each tick brings the session's elapsed time up to date.
 */
class SessionTimerTask(private val sessionTimer: SessionTimer) : TimerTask() {
    override fun run() {
        sessionTimer.elapsed = Date().time - (sessionTimer.startTime?.time ?: 0)
    }
}
