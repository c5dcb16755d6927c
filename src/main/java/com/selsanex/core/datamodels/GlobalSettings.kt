package com.selsanex.core.datamodels

/**
 * The app's settings file (assets/settings.json): per locale tag, the UI strings by key and the
 * link targets by key.
 */
data class GlobalSettings(
    val globalSettings: Map<String, LocaleSettings>?
) {
    data class LocaleSettings(
        val strings: Map<String, String>?,
        val targets: Map<String, Target>?
    )

    /**
     * url may hold the "(libraryName)" placeholder.
     */
    data class Target(
        val url: String?
    )
}
