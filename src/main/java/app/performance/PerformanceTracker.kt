/*
 * Times render traces and logs them as they finish. logEvent keys each trace by its category and
 * action, and hands the key to the shared PerformanceEngineImpl: START records a start time, and
 * FINISH takes the elapsed time back and writes it to the log. Every member method and the
 * companion's logEvent pass straight to a logging call, so callers may use whichever name they
 * hold. The companion logs UI events without timing them.
 */
package app.performance

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsEvent2
import analytics.AnalyticsSource
import analytics.LoadState
import android.content.Context
import android.util.Log

/**
 * Render traces: START notes the time for a category and action, FINISH logs how long it took
 * since that START. A FINISH without a START logs nothing.
 */
class PerformanceTracker(private val engine: PerformanceEngineImpl) {

    fun logEvent(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) {
        // The key leaves out the source, so a START from one source is matched by a FINISH from
        // another, as long as both have the same category and action.
        val trace = category to action
        when (state) {
            LoadState.START -> engine.start(trace)
            // stop removes the start time, so a second FINISH for the same pair finds nothing and
            // logs nothing.
            LoadState.FINISH -> engine.stop(trace)?.let { elapsed -> Log.i(TAG, "$category $action $source: $elapsed ms") }
        }
    }

    /**
     * track, trackEvent, trackRender and trackListViewAction behave exactly like logEvent.
     */
    fun track(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
        logEvent(category, action, state, source)

    fun trackEvent(screen: AnalyticsCategory, event: AnalyticsAction, loadState: LoadState, source: AnalyticsSource) =
        logEvent(screen, event, loadState, source)

    fun trackRender(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
        logEvent(category, action, state, source)

    fun trackListViewAction(category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
        logEvent(category, action, state, source)

    companion object {
        private const val TAG = "RenderTrace"

        /** A user-interface event (AnalyticsEvent2), written to the log. */
        @JvmStatic
        fun track(event: AnalyticsEvent2, context: Context) {
            // The line is tagged with the simple class name of the Context passed in, for example
            // the activity that raised the event.
            Log.i(TAG, "${context.javaClass.simpleName}: ${event.value}")
        }

        @JvmStatic
        fun logEvent(event: AnalyticsEvent2, context: Context) = track(event, context)
    }
}
