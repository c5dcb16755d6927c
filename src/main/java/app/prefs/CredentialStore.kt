/*
 * Contract for one stored, nullable credential, plus an action that clears it.
 */
package app.prefs

interface CredentialStore {
    val clearAction: () -> Unit
    var credential: Credential?
}
