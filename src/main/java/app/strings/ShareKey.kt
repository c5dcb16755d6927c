/*
 * A single constant whose key is a fixed property rather than a constructor argument.
 */
package app.strings

enum class ShareKey {

    SHARE_TITLE;

    val key: String = "shareTitle"

}
