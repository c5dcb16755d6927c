// Stand-in for the library gateway: the endpoints of the "search" area (see Routes.kt): catalog
// search and suggestions over the seed's bibs, the patron's saved searches and shelf entries.
package stubs.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Results per page when the search sends no limit. */
private const val PAGE_SIZE = 5
private const val SAVED_PAGE_SIZE = 10

private fun JsonObject.words(): String =
    (listOfNotNull(str("title"), str("subtitle"), str("isbn")) + getAsJsonArray("authors").orEmpty().map { it.asString } +
        getAsJsonArray("items").orEmpty().mapNotNull { it.asJsonObject.str("barcode") })
        .joinToString(" ")

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

private fun JsonObject.available() = getAsJsonArray("items").orEmpty().any { !it.asJsonObject.get("checkedOut").asBoolean }

/** The filter ids switched on in a search body: formats (e.g. "BK"), "AVAILABLE" and "ON_ORDER". */
private fun JsonObject.filterIds(): Set<String> =
    getAsJsonObject("filterPreferences")?.getAsJsonArray("fields").orEmpty().map { it.asJsonObject }
        .filter { it.get("value")?.asBoolean == true }.mapNotNull { it.str("id") }.toSet()

/** A bib as the app's BibsData reads it. */
private fun bibData(bib: JsonObject) = JsonObject().apply {
    addProperty("id", bib.str("id"))
    add("briefInfo", JsonObject().apply {
        addProperty("id", bib.str("id")); addProperty("metadataId", bib.str("id"))
        listOf("title", "subtitle", "format", "publicationDate").forEach { k -> bib.str(k)?.let { addProperty(k, it) } }
        add("authors", bib.getAsJsonArray("authors") ?: JsonArray())
        bib.get("rating")?.let { add("rating", it) }
    })
    val status = if (bib.available()) "AVAILABLE" else "UNAVAILABLE"
    add("availability", JsonObject().apply {
        addProperty("status", status); addProperty("statusType", status); addProperty("bibType", bib.str("bibType"))
    })
}

private fun Store.userOfAccount(accountId: String) =
    objects("users").firstOrNull { u -> u.getAsJsonArray("accounts").any { it.asString == accountId } }

/** BibShelfInfo: the given shelf entries of the user. */
private fun shelfInfo(userId: String, items: List<JsonObject>) = JsonObject().apply {
    add("shelves", JsonObject().apply {
        addProperty("userId", userId.toLong())
        add("ids", JsonArray().apply { items.forEach { add(it.get("id")) } })
    })
    add("entities", JsonObject().apply {
        add("shelves", JsonObject().apply {
            add(userId, JsonObject().apply { items.forEach { add(it.str("id"), it.public()) } })
        })
    })
}

private fun savedPublic(s: JsonObject) = s.public()

/** The same search: query, type, filters and sort all equal. */
private fun sameSearch(a: JsonObject, b: JsonObject) =
    listOf("query", "type", "sort", "filters").all { a.get(it)?.takeUnless { e -> e.isJsonNull } == b.get(it)?.takeUnless { e -> e.isJsonNull } }

private fun duplicate(existing: JsonObject) = gatewayError(
    409, "SavedSearchAlreadyExists", "This search is saved already as \"${existing.str("name")}\".",
    JsonObject().apply { add("searchId", existing.get("id")) }
)

/**
 * The catalog search of a search body: the bibs whose words hold the query's, then the titles that pass the filters
 * (formats, AVAILABLE, ON_ORDER) in the sort's order, each title with its formats (same title and authors).
 */
internal fun Store.catalogSearch(body: JsonObject): Pair<List<JsonObject>, List<List<JsonObject>>> {
    val filters = body.filterIds()
    val words = body.str("query").orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotBlank() }
    val matching = objects("bibs").filter { b -> words.all { it in b.words().lowercase() } }
    val formats = filters - "AVAILABLE" - "ON_ORDER"
    var found = matching.filter { b ->
        (formats.isEmpty() || b.str("format") in formats) && ("AVAILABLE" !in filters || b.available()) &&
            ("ON_ORDER" !in filters || b.get("_onOrder")?.asBoolean == true)
    }
    found = when (body.str("sort")) {
        "title" -> found.sortedBy { it.str("title") }
        "publication_date", "newly_acquired" -> found.sortedByDescending { it.str("publicationDate") }
        else -> found
    }
    return matching to found.groupBy { it.str("title") to it.getAsJsonArray("authors").orEmpty().map { a -> a.asString } }.values.toList()
}

internal fun GatewayStub.addSearchRoutes() {
    val signedOut = { gatewayError(401, "Unauthorized", "Sign in first.") }

    // Catalog search: words of the query in title, subtitle, authors, ISBN or an item's barcode (all of them; a blank
    // query finds everything), filters (formats, AVAILABLE, ON_ORDER: titles the library has ordered), sort (title, publication_date,
    // newly_acquired; else relevance = catalog order), 1-based page of `limit` titles.
    route("POST", "v2/libraries/{lib}/bibs/search") { call ->
        val body = call.bodyObject()
        val query = body.str("query").orEmpty()
        val type = body.str("searchType") ?: "smart"
        val sort = body.str("sort")
        val filters = body.filterIds()
        val (matching, groups) = store.catalogSearch(body)
        val limit = body.get("limit")?.asInt?.takeIf { it > 0 } ?: PAGE_SIZE
        val page = (body.get("page")?.asInt ?: 1).coerceAtLeast(1)
        val pages = (groups.size + limit - 1) / limit
        val shownGroups = groups.drop((page - 1) * limit).take(limit)
        val shown = shownGroups.flatten()
        Reply(200, JsonObject().apply {
            add("catalogSearchData", JsonObject().apply {
                addProperty("searchType", type); addProperty("query", query)
                add("results", JsonArray().apply {
                    shownGroups.forEach { g ->
                        add(JsonObject().apply {
                            addProperty("representative", g.first().str("id"))
                            add("manifestations", JsonArray().apply { g.forEach { add(it.str("id")) } })
                        })
                    }
                })
                add("pagination", JsonObject().apply {
                    addProperty("count", groups.size); addProperty("limit", limit); addProperty("page", page); addProperty("pages", pages)
                })
                add("fields", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", "format")
                        add("options", JsonArray().apply {
                            matching.groupBy { it.str("format") }.forEach { (f, l) ->
                                add(JsonObject().apply { addProperty("value", f); addProperty("count", l.size); addProperty("applied", f in filters) })
                            }
                        })
                    })
                })
                add("sortBys", JsonArray().apply {
                    listOf("relevancy", "title", "publication_date").forEach { add(JsonObject().apply { addProperty("id", it) }) }
                })
                addProperty("appliedSort", sort ?: "relevancy")
            })
            add("entities", JsonObject().apply {
                add("bibs", JsonObject().apply { shown.forEach { add(it.str("id"), bibData(it)) } })
            })
        })
    }

    // Suggestions: titles and authors with a word starting with the query (at most 5).
    route("GET", "v2/libraries/{lib}/bibs/search/suggest") { call ->
        val q = call.query("query").orEmpty().trim().lowercase()
        val names = store.objects("bibs").flatMap { b -> listOfNotNull(b.str("title")) + b.getAsJsonArray("authors").orEmpty().map { it.asString } }
        val hits = if (q.isEmpty()) emptyList() else names.filter { n -> n.lowercase().split(' ').any { it.startsWith(q) } }.distinct().take(5)
        Reply(200, JsonObject().apply { add("suggestions", JsonArray().apply { hits.forEach { add(JsonObject().apply { addProperty("query", it) }) } }) })
    }

    // Saved searches of the signed-in user, a page at a time.
    route("GET", "v2/libraries/{lib}/savedsearch") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val mine = store.objects("savedSearches").filter { it.str("_userId") == user.str("id") }
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        Reply(200, JsonObject().apply {
            add("savedSearch", JsonArray().apply { mine.drop((page - 1) * SAVED_PAGE_SIZE).take(SAVED_PAGE_SIZE).forEach { add(savedPublic(it)) } })
            add("pagination", JsonObject().apply {
                addProperty("count", mine.size); addProperty("limit", SAVED_PAGE_SIZE); addProperty("page", page)
                addProperty("pages", (mine.size + SAVED_PAGE_SIZE - 1) / SAVED_PAGE_SIZE)
            })
        })
    }

    // Save a search; the same search saved already is 409 with meta.searchId of the saved one.
    route("POST", "v2/libraries/{lib}/savedsearch") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val body = call.bodyObject()
        val mine = store.objects("savedSearches").filter { it.str("_userId") == user.str("id") }
        mine.firstOrNull { sameSearch(it, body) }?.let { return@route duplicate(it) }
        val id = (store.objects("savedSearches").maxOfOrNull { it.get("id").asLong } ?: 0L) + 1
        store.list("savedSearches").add(body.deepCopy().apply { addProperty("id", id); addProperty("_userId", user.str("id")) })
        Reply(200, JsonObject().apply { add("savedSearch", JsonObject().apply { addProperty("id", id) }) })
    }

    // Rename / change a saved search; becoming the same as another saved one is 409.
    route("PATCH", "v2/libraries/{lib}/savedsearch/{id}") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val body = call.bodyObject()
        val mine = store.objects("savedSearches").filter { it.str("_userId") == user.str("id") }
        val saved = mine.firstOrNull { it.str("id") == call.param("id") }
            ?: return@route gatewayError(404, "NotFound", "No saved search ${call.param("id")}.")
        mine.firstOrNull { it !== saved && sameSearch(it, body) }?.let { return@route duplicate(it) }
        body.entrySet().forEach { (k, v) -> if (k != "id" && !k.startsWith("_")) saved.add(k, v) }
        Reply(200, JsonObject().apply { add("savedSearch", JsonObject().apply { add("id", saved.get("id")) }) })
    }

    route("DELETE", "v2/libraries/{lib}/savedsearch") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val ids = call.query["searchIds"].orEmpty().flatMap { it.split(',') }.toSet()
        store.list("savedSearches").removeAll { s -> s.asJsonObject.let { it.str("_userId") == user.str("id") && it.str("id") in ids } }
        Reply(204)
    }

    // Put titles on a shelf of the user (accountId = the user id).
    route("POST", "v2/libraries/{lib}/shelves") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val body = call.bodyObject()
        val userId = user.str("id")!!
        val shelves = store.list("shelves")
        val added = body.getAsJsonArray("metadataIds").orEmpty().map { m ->
            val id = (store.objects("shelves").maxOfOrNull { it.get("id").asLong } ?: 0L) + 1
            JsonObject().apply {
                addProperty("id", id); addProperty("userId", userId.toLong()); addProperty("shelf", body.str("shelf"))
                addProperty("metadataId", m.asString); addProperty("privateItem", false)
                addProperty("dateAdded", java.time.LocalDate.now().toString()); addProperty("rating", 0.0)
            }.also { shelves.add(it) }
        }
        Reply(200, shelfInfo(userId, added))
    }

    // Take entries (shelfItemIds) off a shelf of the user.
    route("DELETE", "v2/libraries/{lib}/shelves/{shelf}") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val ids = call.bodyObject().getAsJsonArray("shelfItemIds").orEmpty().map { it.asString }.toSet()
        store.list("shelves").removeAll { e -> e.asJsonObject.let { it.str("userId") == user.str("id") && it.str("id") in ids } }
        Reply(200, shelfInfo(user.str("id")!!, emptyList()))
    }

    // Change an entry: move it to shelf shelfName, or set its private flag (privateItem).
    route("PATCH", "v2/libraries/{lib}/shelves/{shelf}/{itemId}") { call ->
        val user = store.user(call) ?: return@route signedOut()
        val body = call.bodyObject()
        val item = store.objects("shelves").firstOrNull { it.str("userId") == user.str("id") && it.str("id") == call.param("itemId") }
            ?: return@route gatewayError(404, "NotFound", "No shelf entry ${call.param("itemId")}.")
        (body.str("shelfName") ?: body.str("shelf"))?.let { item.addProperty("shelf", it) }
        body.get("privateItem")?.takeUnless { it.isJsonNull }?.let { item.add("privateItem", it) }
        Reply(200, shelfInfo(user.str("id")!!, listOf(item)))
    }

    // The account's user's shelf entries of the given titles.
    route("GET", "v2/libraries/{lib}/lite/accounts/{accountId}/bibs/transactions") { call ->
        store.user(call) ?: return@route signedOut()
        val user = store.userOfAccount(call.param("accountId")) ?: return@route gatewayError(404, "NotFound", "No account.")
        val ids = call.query["metadataIds"].orEmpty().flatMap { it.split(',') }.toSet()
        val items = store.objects("shelves").filter { it.str("userId") == user.str("id") && it.str("metadataId") in ids }
        Reply(200, shelfInfo(user.str("id")!!, items))
    }
}
