/*
 * Loads global settings from the settings.json asset through the source's context, decodes them
 * into GlobalSettings and caches them. getSettings loads on first use and afterwards returns the
 * cached value.
 */
package app.features

import app.json.JsonDecoder
import app.strings.ErrorStringKey
import app.strings.LocalizableError
import com.selsanex.core.datamodels.GlobalSettings
import com.selsanex.core.datamodels.Outcome
import java.io.BufferedReader
import java.io.IOException

open class AssetSettingsProvider(private val source: SettingsSource) : GlobalSettingsProvider {
    private var loadedSettings: GlobalSettings? = null

    override fun getSettings(): GlobalSettings? {
        // A failed load leaves the cache null, so each later call reads the asset again.
        if (loadedSettings == null) loadSettings()
        return loadedSettings
    }

    override fun loadSettings(): Outcome<GlobalSettings, LocalizableError> {
        val context = source.context
        val jsonText: String? = try {
            context.assets.open("settings.json").bufferedReader().use(BufferedReader::readText)
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }

        val globalSettings = jsonText?.let { JsonDecoder().decode(GlobalSettings::class.java, it) }

        // A read error and a null decode both give the same UNKNOWN_LOAD_ERROR outcome. The cache
        // is written only on success, so a failed reload keeps settings loaded earlier.
        return if (globalSettings != null) {
            loadedSettings = globalSettings
            Outcome.Success(globalSettings)
        } else {
            Outcome.Error(LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key))
        }

    }

}
