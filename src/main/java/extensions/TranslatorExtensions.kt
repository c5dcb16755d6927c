package extensions

import app.features.CountCategory
import app.features.Translator

/**
 * The count's template (ZERO falls back to OTHER when not given), with {count} and each
 * {name} of arguments filled in.
 */
fun Translator.getPluralString(keys: HashMap<CountCategory, String>, count: Int, arguments: Map<String, String>): String {
    val templates = HashMap(keys).apply { keys[CountCategory.OTHER]?.let { putIfAbsent(CountCategory.ZERO, it) } }
    return arguments.entries.fold(formatCountString(templates, count)) { text, (name, value) -> text.replace("{$name}", value) }
}
