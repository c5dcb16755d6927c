package tracing

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsSource
import analytics.AnalyticsTracker
import analytics.LoadState

/**
 * Notes a render trace's start or finish on the tracker.
 */
fun logTrace(tracer: AnalyticsTracker, category: AnalyticsCategory, action: AnalyticsAction, state: LoadState, source: AnalyticsSource) =
    tracer.logEvent(category, action, state, source)
