package app.network

import app.strings.LocalizableError

/**
 * Generic and Maintenance carry the same payload type, so only the subtype tells them
 * apart.
 */
sealed class LoadError {
    data class SiteDisabled(val fullName: String?, val homeLink: String?) : LoadError()
    data class Generic(val value: LocalizableError) : LoadError()
    data class Maintenance(val value: LocalizableError) : LoadError()
}
