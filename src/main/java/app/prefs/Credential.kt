/*
 * Holds a username and password, and either one may be null.
 */
package app.prefs

data class Credential(
    val username: String?,
    val password: String?
)
