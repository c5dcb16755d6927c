package app.account

import app.prefs.UserPreferences
import app.strings.SavedLocaleProvider

/**
 * The saved-locale provider under the name DI builds it (provideLibraryCardApi).
 */
class UserPrefsAdapter(sharedPreferenceStorage: UserPreferences) : SavedLocaleProvider(sharedPreferenceStorage)
