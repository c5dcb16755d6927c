// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry):
// the app only obtains it (FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)) and hands it to
// CrashReporter; no member of it is called, so it has none. Registered by CrashlyticsRegistrar.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor()
