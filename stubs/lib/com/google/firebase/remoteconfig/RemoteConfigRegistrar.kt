// Stand-in registrar for the Remote Config stand-in: FirebaseApp builds one FirebaseRemoteConfig per app
// (found through the ComponentDiscoveryService meta-data in src/main/AndroidManifest.xml).
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseRemoteConfig::class.java).add(Dependency.required(Context::class.java))
            .factory { FirebaseRemoteConfig(it.get(Context::class.java)) }.build()
    )
}
