package localization

import app.features.Translator
import app.strings.FeedbackStrings

/** The feedback screens' text for [key] in the app's language. */
fun Translator.localizedString(key: FeedbackStrings): String = getStringOrPlaceholder(key.key)
