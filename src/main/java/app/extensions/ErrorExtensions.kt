package app.extensions

import app.features.Translator
import app.rating.DialogMessage
import app.strings.LocalizableError
import app.strings.ErrorStringKey

/**
 * The error as a dialog: its title (when it has one) and its text, both from the strings.
 */
fun LocalizableError.toDialogMessage(strings: Translator): DialogMessage =
    DialogMessage(title = titleKey?.let { strings.getStringOrPlaceholder(it) }, description = localize(strings))

/**
 * The analytics event a login error is reported as; only wrong credentials (whatever the library's
 * password type) have one.
 */
val LocalizableError.analyticsEvent: String?
    get() = if (descriptionKey.startsWith(ErrorStringKey.INVALID_LOGIN_CREDENTIALS.key.substringBefore('('))) "Invalid credentials" else null
