package utils

import java.util.Date
import java.util.TimerTask

typealias SessionTimer = app.support.AppStartHelper

/**
 * Each tick brings the session's elapsed time up to date.
 */
class SessionTimerTask(private val sessionTimer: SessionTimer) : TimerTask() {
    override fun run() {
        sessionTimer.elapsed = Date().time - (sessionTimer.startTime?.time ?: 0)
    }
}
