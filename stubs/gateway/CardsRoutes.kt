// Stand-in for the library gateway: the endpoints of the "cards" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addCardsRoutes() {
    // Unregister: the signed-in user deletes one of their own accounts (its card can no longer sign
    // in); a user left without accounts is deleted with their sessions. 401 without a session, 404
    // for another user's account.
    route("DELETE", "v2/libraries/{lib}/users/{accountId}") { call ->
        val user = store.user(call) ?: return@route gatewayError(401, "Unauthorized", "Sign in first.")
        val accountId = call.param("accountId")
        val accounts = user.getAsJsonArray("accounts")
        val own = accounts.firstOrNull { it.asString == accountId }
            ?: return@route gatewayError(404, "AccountNotFound", "No account $accountId.")
        accounts.remove(own)
        store.find("accounts", "id", accountId)?.let { store.list("accounts").remove(it) }
        if (accounts.size() == 0) {
            store.list("users").remove(user)
            store.sessions.values.removeAll { it == user.get("id").asLong }
        }
        Reply(204)
    }
}
