package extensions

import app.features.Translator
import app.strings.LocalizableError

/** The error's text, as a filter sheet shows it. */
fun LocalizableError.toErrorMessage(translator: Translator): String = localize(translator)
