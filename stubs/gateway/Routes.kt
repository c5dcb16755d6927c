// Stand-in for the library gateway: its endpoints, one handler each (method + path after the base URL).
// Every answer is computed from the request and the Store. "lib" = v2/libraries/{lib}; GatewayStub
// answers 404 for any library but the seed's. JSON keys are the app's Kotlin property names.
package stubs.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URI
import java.util.UUID

/** The cookie that carries the session (the app's cookie jar keeps it; non-DEMO name). */
const val SESSION_COOKIE = "session_id"

internal fun GatewayStub.addRoutes() {
    // LibraryGatewayData: the library's settings in the first language of ?locale the library has.
    route("GET", "v2/libraries/{lib}") { call ->
        val lib = store.library
        val languages = lib.getAsJsonArray("_languages").map { it.asString }
        val asked = call.query("locale").orEmpty().split(',', ';', ' ').map { it.trim().replace('_', '-') }
        val tag = asked.firstNotNullOfOrNull { a ->
            languages.firstOrNull { it.equals(a, true) } ?: languages.firstOrNull { it.substringBefore('-').equals(a.substringBefore('-'), true) }
        } ?: languages.first()
        Reply(200, lib.public().apply {
            add("localizedMessages", lib.getAsJsonObject("_localizedMessages").get(tag))
            addProperty("currentLanguageTag", tag)
            add("branchList", JsonArray().apply {
                store.objects("locations").forEach { l -> add(JsonObject().apply { addProperty("code", l.str("id")); addProperty("name", l.str("name")) }) }
            })
        })
    }

    // Login: username = card barcode, password = PIN. SessionDataModel + the session cookie.
    route("POST", "v2/libraries/{lib}/sessions") { call ->
        val body = call.bodyObject()
        val account = store.find("accounts", "barcode", body.str("username").orEmpty())
        if (account == null || account.str("_pin") != body.str("password")) {
            return@route gatewayError(401, "InvalidCredentials", "The card number or PIN is not correct.")
        }
        val user = store.objects("users").first { u -> u.getAsJsonArray("accounts").any { it.asString == account.str("id") } }
        val token = UUID.randomUUID().toString()
        store.sessions[token] = user.get("id").asLong
        val accounts = JsonObject()
        user.getAsJsonArray("accounts").forEach { id -> store.find("accounts", "id", id.asString)?.let { accounts.add(id.asString, it.public()) } }
        Reply(200, JsonObject().apply {
            add("auth", JsonObject().apply { add("currentUserID", user.get("id")) })
            add("entities", JsonObject().apply {
                add("users", JsonObject().apply { add(user.get("id").asString, user.public()) })
                add("accounts", accounts)
            })
            // The same session for the library's web pages (WebViews).
            val webHost = URI(store.library.str("homeLink")!!).host
            add("proxiedCookies", JsonArray().apply { add("$SESSION_COOKIE=$token; Domain=$webHost; Path=/") })
            user.str("_registrationUrl")?.let { addProperty("forceRedirectURL", it) }
        }, mapOf("Set-Cookie" to "$SESSION_COOKIE=$token; Path=/; HttpOnly"))
    }

    // Forgot PIN: a known card gets a reset (empty 204); an unknown one 404.
    route("POST", "v2/libraries/{lib}/users/passwordResetToken") { call ->
        val barcode = call.bodyObject().str("barcode").orEmpty()
        if (store.find("accounts", "barcode", barcode) == null) {
            gatewayError(404, "UserNotFound", "No library card $barcode.")
        } else {
            store.list("_passwordResets").add(barcode)
            Reply(204)
        }
    }

    // Analytics collector (GA4 Measurement Protocol shape): keeps each posted body.
    route("POST", "mp/collect") { call -> analytics += call.bodyObject(); Reply(204) }
    route("POST", "debug/mp/collect") { call ->
        analytics += call.bodyObject()
        Reply(200, JsonObject().apply { add("validationMessages", JsonArray()) })
    }

    // Each area's endpoints (one file each).
    addEntryRoutes(); addHomeRoutes(); addPagesRoutes(); addSearchRoutes()
    addCheckoutRoutes(); addCardsRoutes(); addPlacesRoutes()
}
