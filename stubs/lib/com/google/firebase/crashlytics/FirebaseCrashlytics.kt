// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// the app obtains it (FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)) and hands it to
// CrashReporter, which writes notable events to the crash reports' log (log). Registered by
// CrashlyticsRegistrar.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor() {
    /** The custom log lines a crash report would carry, in order. */
    val logs: MutableList<String> = mutableListOf()

    fun log(message: String) {
        logs += message
    }
}
