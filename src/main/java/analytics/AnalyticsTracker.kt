package analytics

/** The render traces' tracker, as most callers name it. */
typealias AnalyticsTracker = app.performance.PerformanceTracker
