// Stand-in for the library gateway: the endpoints of the "checkout" area (see Routes.kt).
package stubs.gateway

import com.google.gson.JsonObject
import java.time.LocalDate

internal fun GatewayStub.addCheckoutRoutes() {
    // Self-checkout of one item (by its barcode) to one of the signed-in user's accounts:
    // 401 without a session, 403 for another user's account, 404 for an unknown barcode,
    // 409 for an item already checked out; else the item is checked out for 21 days.
    route("POST", "v2/libraries/{lib}/checkouts") { call ->
        val user = store.user(call) ?: return@route gatewayError(401, "Unauthorized", "Not signed in.")
        val accountId = call.query("accountId").orEmpty()
        if (user.getAsJsonArray("accounts").none { it.asString == accountId }) {
            return@route gatewayError(403, "Forbidden", "Account $accountId is not yours.")
        }
        val barcode = call.bodyObject().str("barcode").orEmpty()
        val bib = store.objects("bibs").firstOrNull { b -> b.items().any { it.str("barcode") == barcode } }
            ?: return@route gatewayError(404, "ItemNotFound", "No item with barcode $barcode.")
        val item = bib.items().first { it.str("barcode") == barcode }
        if (item.get("checkedOut").asBoolean) {
            return@route gatewayError(409, "ILSException", "This item is already checked out.")
        }
        item.addProperty("checkedOut", true)
        item.addProperty("_account", accountId.toLong())
        item.addProperty("_dueInDays", 21)
        Reply(200, JsonObject().apply {
            addProperty("metadataId", bib.str("id"))
            addProperty("barcode", barcode)
            addProperty("title", bib.str("title"))
            addProperty("dueDate", LocalDate.now().plusDays(21).toString())
        })
    }
}

private fun JsonObject.items() = getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
