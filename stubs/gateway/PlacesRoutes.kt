// Stand-in for the library gateway: the endpoints of the "places" area (see Routes.kt).
package stubs.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun GatewayStub.addPlacesRoutes() {
    // LocationDataModel: the first ?limit locations (or those of ?ids, comma-separated), in the
    // seed's order, with their entities and the facility types they name.
    route("GET", "v2/libraries/{lib}/locations") { call ->
        val ids = call.query("ids")?.split(',')?.map { it.trim() }
        val limit = call.query("limit")?.toIntOrNull() ?: Int.MAX_VALUE
        val picked = store.objects("locations").filter { ids == null || it.str("id") in ids }.take(limit)
        val types = store.library.getAsJsonObject("_facilityTypes") ?: JsonObject()
        Reply(200, JsonObject().apply {
            add("locations", JsonObject().apply { add("results", JsonArray().apply { picked.forEach { add(it.str("id")) } }) })
            add("entities", JsonObject().apply {
                add("locations", JsonObject().apply { picked.forEach { add(it.str("id"), it.public()) } })
                add("facilityTypes", JsonObject().apply {
                    picked.flatMap { it.getAsJsonArray("facilityTypes")?.map { t -> t.asString }.orEmpty() }.distinct()
                        .forEach { addProperty(it, types.str(it) ?: it) }
                })
            })
        })
    }

    // The signed-in user's account's preferred locations: known branch codes only, at most three.
    route("PUT", "v2/libraries/{lib}/accounts/{accountId}/settings/preferredLocations") { call ->
        val user = store.user(call) ?: return@route gatewayError(401, "Unauthorized", "Not signed in.")
        val accountId = call.param("accountId")
        if (user.getAsJsonArray("accounts").none { it.asString == accountId }) {
            return@route gatewayError(403, "Forbidden", "Account $accountId is not yours.")
        }
        val codes = call.bodyObject().getAsJsonArray("preferredLocations")?.map { it.asString }.orEmpty()
        val known = store.objects("locations").map { it.str("id") }
        if (codes.size > 3 || codes.any { it !in known }) {
            return@route gatewayError(400, "InvalidPreferredLocations", "Choose up to three of the library's locations.")
        }
        store.find("accounts", "id", accountId)!!.add("preferredLocations", JsonArray().apply { codes.forEach { add(it) } })
        Reply(204)
    }

    // Feedback: kept in the store's "feedback" list with the sender's user id (null when signed out).
    route("POST", "v2/libraries/{lib}/feedback") { call ->
        val body = call.bodyObject()
        if (body.str("text").isNullOrBlank() || body.str("feeling").isNullOrBlank() || body.str("text")!!.length > 4000) {
            return@route gatewayError(400, "InvalidFeedback", "Feedback needs a feeling and a text of at most 4000 characters.")
        }
        store.list("feedback").add(body.deepCopy().apply { add("_userId", store.user(call)?.get("id")) })
        Reply(204)
    }
}
