package app.prefhelpers

import android.net.Uri
import app.prefs.UserPreferences
import whitelist.WhitelistEntryProvider

/** The stored library's web host as the web views' only whitelisted host (none before a library is stored). */
class StoredPrefsHelper(private val sharedPreferenceStorage: UserPreferences) : WhitelistEntryProvider {
    override fun provideWhiteListEntries(): List<String>? =
        sharedPreferenceStorage.libraryGatewayData?.homeLink?.let { Uri.parse(it).host }?.let { listOf(it) }
}
