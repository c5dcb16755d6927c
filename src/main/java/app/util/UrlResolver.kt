package app.util

import android.net.Uri
import app.strings.LocaleProvider

/** A web page's address in the app's language: the saved locale as its "locale" query parameter. */
object UrlResolver {
    fun resolve(url: String, localeProvider: LocaleProvider): String = url.withLocale(localeProvider)
}

/** Unchanged when no locale is saved. */
fun String.withLocale(localeProvider: LocaleProvider): String =
    localeProvider.locale?.let { Uri.parse(this).buildUpon().appendQueryParameter("locale", it.toLanguageTag()).build().toString() } ?: this
