package app.network

import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * Signs in with a library card (username) and password or PIN; the transition tells which screen asks.
 */
interface LoginSource {
    suspend fun login(username: String, password: String, navigationTransition: NavigationTransition): AuthResult
}
