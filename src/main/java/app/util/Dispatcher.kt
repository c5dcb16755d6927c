package app.util

import app.prefs.UserPreferences

/**
 * Hands the user preferences to LibraryPathInterceptor and LinkUrlProviderImpl as payload (DI builds
 * it). This is the app's part (kind 3) of the first commit's Dispatcher.java, whose other parts are
 * play-services code; that file stays out of the build.
 */
class Dispatcher(@JvmField val payload: UserPreferences)
