/*
 * Builds a Locale once, lazily on first read, from the saved language tag, and yields null when no
 * gateway data or tag is stored.
 */
package app.strings

import app.prefs.UserPreferences
import java.util.Locale

open class SavedLocaleProvider(private val sharedPreferenceStorage: UserPreferences) : LocaleProvider {

    override val locale: Locale? by lazy {
        sharedPreferenceStorage.libraryGatewayData2?.currentLanguageTag?.let { languageTag ->
            Locale.Builder().setLanguageTag(languageTag).build()
        }
    }

}
