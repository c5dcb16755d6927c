/*
 * On start, initialises Firebase, injects the application from its Dagger component, then runs the
 * platform onCreate.
 */
package com.selsanex

import android.app.Application
import app.arrays.ArrayUtils
import app.context.ApplicationContextHolder
import app.di.DaggerAppComponent
import app.modules.SessionModule
import app.strings.QuantityStrings
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: Firebase first, then the app's component, which Hilt's managers reach through
 * this class.
 */
class BiblioApplication : Application(), GeneratedComponentManager<Any> {

    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Hilt's manager builds the component from this lambda on first request.
     */
    private val componentManager = ApplicationComponentManager {
        // Modules go in constructor order; each SessionModule argument is a separate instance.
        DaggerAppComponent(
            AnalyticsManagerModule(), ApplicationContextHolder(this), QuantityStrings(),
            SessionModule(), ArrayUtils(), SessionModule(), SessionModule()
        )
    }

    /**
     * Hilt reaches the component here; onCreate casts it to DaggerAppComponent.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Firebase is ready before anything injection creates.
        FirebaseApp.initializeApp(this)
        (generatedComponent() as DaggerAppComponent).injectApplication(this)
        // The platform onCreate runs only after injection.
        super.onCreate()
    }
}
