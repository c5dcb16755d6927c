package analytics

import android.content.Context
import android.os.SystemClock
import android.util.Log

/**
 * Render traces: START notes the time for a category and action, FINISH logs how long it took
 * since that START. A FINISH without a START logs nothing.
 */
class AnalyticsTracker {
    private val startTimes = HashMap<Pair<AnalyticsCategory, AnalyticsAction>, Long>()

    fun logEvent(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) {
        val trace = category to action
        when (state) {
            LoadState.START -> synchronized(startTimes) { startTimes[trace] = SystemClock.elapsedRealtime() }
            LoadState.FINISH -> synchronized(startTimes) { startTimes.remove(trace) }?.let { start ->
                Log.i(TAG, "$category $action $source: ${SystemClock.elapsedRealtime() - start} ms")
            }
        }
    }

    fun track(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
        logEvent(category, action, state, source)

    fun trackRender(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
        logEvent(category, action, state, source)

    companion object {
        private const val TAG = "RenderTrace"

        /** A user-interface event (AnalyticsEvent2), written to the log. */
        @JvmStatic
        fun track(event: AnalyticsEvent2, context: Context) {
            Log.i(TAG, "${context.javaClass.simpleName}: ${event.value}")
        }
    }
}
