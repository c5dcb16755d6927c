package app.strings

/**
 * A key of a UI string in the settings' string table.
 */
interface LocalizationKey {
    val key: String
}
