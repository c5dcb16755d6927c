/*
 * Gives UserPreferences a second name in the storage package.
 */
package storage

typealias SharedPreferenceStorage = app.prefs.UserPreferences
