package com.selsanex.core.datamodels

/**
 * The gateway's answer to a login (POST .../sessions): who signed in, their users and accounts keyed
 * by id, the cookies for the library's web pages, and a page the user must visit first, if any.
 */
data class SessionDataModel(
    val forceRedirectURL: String?,
    val auth: Auth?,
    val entities: Entities?,
    val proxiedCookies: List<String>?
) {
    data class Auth(val currentUserID: Long)

    data class Entities(val users: Map<Long, User>?, val accounts: Map<Long, Account>?)

    data class User(
        val name: String?,
        val encodedId: String?,
        val accounts: List<Long>?,
        val roles: List<Role>?,
        val permissions: List<Permission>,
        val staff: Boolean?,
        val avatarUrl: String?
    )
}
