/*
 * Returns the module's analytics service after InjectionChecks.checkNotNullFromProvides checks it.
 */
package com.bc.analytics.di.modules

import app.inject.InjectionChecks
import com.bc.analytics.helpers.AnalyticsService

/** DaggerAppComponent's factory for the module's analytics service. */
object AnalyticsManagerModule_ProvideAnalyticsServiceFactory {
    /**
     * Lets Java callers reach it without INSTANCE.
     */
    @JvmStatic
    fun provideAnalyticsService(module: AnalyticsManagerModule): AnalyticsService =
        InjectionChecks.checkNotNullFromProvides(module.provideAnalyticsService())
}
