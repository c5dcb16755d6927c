package app.features

import android.content.Context

/**
 * Where AssetSettingsProvider reads assets/settings.json from.
 */
interface SettingsSource {
    val context: Context
}
