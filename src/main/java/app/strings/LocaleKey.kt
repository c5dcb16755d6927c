/*
 * Four keys naming locale settings data: default, settings, strings and targets.
 */
package app.strings

enum class LocaleKey(val key: String) {
    DEFAULT_LOCALE("default"),
    LOCALE_SETTINGS("localeSettings"),
    STRINGS("strings"),
    TARGETS("targets")
}
