package app.support

import android.net.Uri
import app.prefs.UserPreferences
import deeplink.LinkMatcher

/** A link matches when it is on the host of the stored library's web site. */
class SettingsRouter(private val sharedPreferenceStorage: UserPreferences) : LinkMatcher {
    override fun match(url: Uri): Boolean =
        sharedPreferenceStorage.libraryGatewayData?.homeLink?.let { Uri.parse(it).host }?.equals(url.host, true) == true
}
