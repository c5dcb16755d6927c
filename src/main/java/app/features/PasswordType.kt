/*
 * The two kinds of credential, PASSWORD or PIN, chosen by PasswordTypeProvider.
 */
package app.features

enum class PasswordType {
    PASSWORD,
    PIN
}
