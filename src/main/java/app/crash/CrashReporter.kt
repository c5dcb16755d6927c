package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Notable user events (login errors, registration, a rooted device) written to the crash reports'
 * log, so a later crash report shows what led up to it. DI wraps Crashlytics in one of these.
 */
class CrashReporter(private val crashlytics: FirebaseCrashlytics) {

    fun track(event: String) = crashlytics.log(event)

    fun log(message: String) = crashlytics.log(message)

    fun trackEvent(event: String, params: Map<String, String>) =
        crashlytics.log(event + params.entries.joinToString(", ", " {", "}") { "${it.key}=${it.value}" })

    fun logEvent(event: String, params: Map<String, String>) = trackEvent(event, params)
}
