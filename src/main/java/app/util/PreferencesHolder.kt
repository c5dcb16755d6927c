package app.util

import app.prefs.UserPreferences

/**
 * Hands the user preferences to LibraryPathInterceptor and LinkUrlProviderImpl as payload. The first
 * commit has it merged into app.util.Dispatcher (kind 3), whose other parts are play-services code.
 */
class PreferencesHolder(@JvmField val payload: UserPreferences)
