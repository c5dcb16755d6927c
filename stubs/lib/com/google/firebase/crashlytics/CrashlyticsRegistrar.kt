// Stand-in registrar for the Crashlytics stand-in: FirebaseApp builds one FirebaseCrashlytics per app
// (found through the ComponentDiscoveryService meta-data in src/main/AndroidManifest.xml).
package com.google.firebase.crashlytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseCrashlytics::class.java).factory { FirebaseCrashlytics() }.build())
}
