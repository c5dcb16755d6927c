// Stand-in for the library gateway: the endpoints of the "entry" area (see Routes.kt).
package stubs.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun GatewayStub.addEntryRoutes() {
    // The barcode scanner's ISBN look-up: a BibSearchResponse with the catalog's bibs of that ISBN
    // (hyphens and spaces ignored); none: an empty result list.
    route("GET", "v2/libraries/{lib}/bibs/search/isbn/{isbn}") { call ->
        val isbn = call.param("isbn").filter { it.isLetterOrDigit() }
        val found = store.objects("bibs").filter { it.str("isbn") == isbn }
        Reply(200, JsonObject().apply {
            add("catalogSearchData", JsonObject().apply {
                addProperty("searchType", "KEYWORD")
                addProperty("query", isbn)
                add("results", JsonArray().apply {
                    found.forEach { b -> add(JsonObject().apply {
                        addProperty("representative", b.str("id"))
                        add("manifestations", JsonArray().apply { add(b.str("id")) })
                    }) }
                })
                add("pagination", JsonObject().apply { addProperty("count", found.size); addProperty("page", 1); addProperty("pages", 1) })
            })
            add("entities", JsonObject().apply {
                add("bibs", JsonObject().apply { found.forEach { b -> add(b.str("id"), entryBibsData(b)) } })
            })
        })
    }
}

/** A catalog bib as BibsData: id, briefInfo, availability. */
private fun entryBibsData(b: JsonObject) = JsonObject().apply {
    addProperty("id", b.str("id"))
    add("briefInfo", JsonObject().apply {
        addProperty("id", b.str("id"))
        addProperty("metadataId", b.str("id"))
        listOf("title", "subtitle", "format", "publicationDate").forEach { k -> b.str(k)?.let { addProperty(k, it) } }
        add("authors", b.get("authors") ?: JsonArray())
        b.get("rating")?.let { add("rating", it) }
    })
    val free = b.getAsJsonArray("items")?.any { !it.asJsonObject.get("checkedOut").asBoolean } ?: false
    add("availability", JsonObject().apply {
        addProperty("status", if (free) "AVAILABLE" else "UNAVAILABLE")
        addProperty("bibType", b.str("bibType"))
    })
}

/** The library's registration site (not modelled) has registered the card's patron: their sign-in no longer sends them there. */
fun GatewayStub.registered(barcode: String) {
    val account = store.find("accounts", "barcode", barcode) ?: return
    store.objects("users").firstOrNull { u -> u.getAsJsonArray("accounts").any { it.asString == account.str("id") } }?.remove("_registrationUrl")
}
