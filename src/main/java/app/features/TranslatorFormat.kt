package app.features

/**
 * The text stored under key, with each {name} placeholder replaced by its argument.
 */
fun Translator.format(key: String, arguments: Map<String, String>): String =
    arguments.entries.fold(getStringOrPlaceholder(key)) { text, (name, value) ->
        text.replace("{$name}", value)
    }
