package app.prefhelpers

import app.prefs.UserPreferences
import whitelist.WhitelistEntryProvider

/**
 * The hosts the registration web view may show: those of the library's own site (its domain, from
 * the library settings stored at the start); none stored allows every host.
 */
class StoredPrefsHelper(private val preferences: UserPreferences) : WhitelistEntryProvider {
    override fun provideWhiteListEntries(): List<String>? = preferences.libraryGatewayData?.domain?.let { listOf(it) }
}
