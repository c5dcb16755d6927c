package app.analytics

import android.content.Context
import android.util.Log

/**
 * Notes a screen's analytics event, with the screen that raised it.
 */
object AnalyticsTracker {
    @JvmStatic
    fun track(event: AnalyticsEvent2, context: Context) {
        Log.i("Analytics", "$event ${context.javaClass.simpleName}")
    }

    @JvmStatic
    fun logEvent(event: AnalyticsEvent2, context: Context) = track(event, context)
}
