/*
 * Three source values, each wrapping a private string tag and typed as SourceTag.
 */
package app.strings

enum class AccountSource(private val value: String) : SourceTag {
    FROM_HOME("fromHome"),
    FROM_SETTINGS("fromSettings"),
    FROM_UNREGISTER("fromUnregister")
}
