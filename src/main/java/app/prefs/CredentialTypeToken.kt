/*
 * Captures the nullable Credential type for Gson, despite generic erasure.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2

class CredentialTypeToken : a_2<Credential?>()
