package app.strings

/**
 * A string key enum: key is the name the translated text is stored under.
 */
interface LocalizationKey {
    val key: String
}
