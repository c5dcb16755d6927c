package app.performance

import android.os.SystemClock

/**
 * The render traces that are running: one for the app (DI keeps a single instance), so a trace
 * started through one PerformanceTracker can be finished through another.
 */
class PerformanceEngineImpl {
    private val startTimes = HashMap<Any, Long>()

    fun start(trace: Any) = synchronized(startTimes) { startTimes[trace] = SystemClock.elapsedRealtime() }

    /** The milliseconds since [trace] started, or null when it was not started. */
    fun stop(trace: Any): Long? =
        synchronized(startTimes) { startTimes.remove(trace) }?.let { SystemClock.elapsedRealtime() - it }
}
