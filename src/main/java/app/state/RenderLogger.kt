package app.state

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsSource
import analytics.AnalyticsTracker
import analytics.LoadState

/** Logs a screen's render start or finish through the tracker. */
object RenderLogger {
    @JvmStatic
    fun log(tracker: AnalyticsTracker, category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
        tracker.logEvent(category, action, state, source)
}
