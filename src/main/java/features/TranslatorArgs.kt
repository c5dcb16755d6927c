package features

import app.features.Translator
import app.features.format

/** The string under key with its (name) placeholders filled from arguments. */
fun Translator.getStringWithArgs(key: String, arguments: Map<String, String>): String = format(key, arguments)
