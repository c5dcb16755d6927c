package androidx.appcompat.app

import app.markers.BuilderMarker
import javax.inject.Provider

/** Collects the view-model providers DaggerAppComponent keys by class name. */
class ProviderMapBuilder(@Suppress("UNUSED_PARAMETER") marker: BuilderMarker?) {
    @JvmField
    val map = LinkedHashMap<String, Provider<*>>()

    fun put(key: String, provider: Provider<*>) {
        map[key] = provider
    }
}
