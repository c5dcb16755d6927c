/*
 * Result of an authentication attempt: a successful login or card addition carrying SessionData, a
 * localizable error for either flow, or a registration URL to open.
 */
package app.network

import app.strings.LocalizableError

import com.selsanex.core.datamodels.SessionData

sealed class AuthResult {
    data class LoginSuccess(val sessionData: SessionData) : AuthResult()
    data class CardAdded(val sessionData: SessionData) : AuthResult()
    data class AuthError(val value: LocalizableError) : AuthResult()
    data class CardAddingError(val value: LocalizableError) : AuthResult()
    data class RegistrationRequired(val registrationUrl: String) : AuthResult()
}
