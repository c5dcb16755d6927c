// Stand-in for the library gateway: the endpoints of the "home" area (see Routes.kt).
package stubs.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

internal fun GatewayStub.addHomeRoutes() {
    // DashboardDataModel: the first page of the new books (with the search they are the first page of), the first page
    // of the events that pass the filters (comma lists; featuredEvents=true keeps featured ones only,
    // cancelledEvents=false drops cancelled ones), staff lists, entities.
    route("GET", "v2/libraries/{lib}/lite/dashboard") { call ->
        // A test's "_failOnce" entry "lite/dashboard" makes the next dashboard answer a server error, once.
        if (store.list("_failOnce").remove(com.google.gson.JsonPrimitive("lite/dashboard"))) return@route gatewayError(500, "ServerError", "Try again.")
        fun list(name: String) = call.query(name)?.split(',')?.filter { it.isNotBlank() }
        val types = list("eventTypes")
        val audiences = list("eventAudiences")
        val locations = list("eventLocations")
        val events = store.objects("events").filter { e ->
            (types == null || e.str("type") in types) && (audiences == null || e.str("audience") in audiences) &&
                (locations == null || e.str("location") in locations) &&
                (call.query("featuredEvents") != "true" || e.get("featured").asBoolean) &&
                (call.query("cancelledEvents") != "false" || !e.get("cancelled").asBoolean)
        }
        val books = store.catalogSearch(JsonObject().apply {
            addProperty("sort", NEW_BOOKS.getValue("sort"))
            add("filterPreferences", JsonObject().apply { add("fields", JsonArray().apply { add(JsonObject().apply { addProperty("id", NEW_BOOKS["filters"]); addProperty("value", true) }) }) })
        }).second.map { it.first() }
        val bibs = books.take(NEW_BOOKS_PAGE)
        Reply(200, JsonObject().apply {
            add("explore", JsonObject().apply {
                add("books", results(books.map { it.str("id")!! }, NEW_BOOKS_PAGE).apply {
                    add("searchParamsMap", JsonObject().apply { NEW_BOOKS.forEach { (k, v) -> addProperty(k, v) } })
                })
            })
            add("events", results(events.map { it.str("id")!! }, EVENTS_PAGE))
            add("lists", JsonObject().apply { add("items", JsonArray().apply { store.objects("staffLists").forEach { add(it.str("id")) } }) })
            add("entities", JsonObject().apply {
                add("bibs", JsonObject().apply {
                    bibs.forEach { b -> add(b.str("id"), JsonObject().apply {
                        addProperty("id", b.str("id"))
                        add("briefInfo", JsonObject().apply { addProperty("id", b.str("id")); addProperty("metadataId", b.str("id")); addProperty("title", b.str("title")) })
                    }) }
                })
                add("events", JsonObject().apply { events.take(EVENTS_PAGE).forEach { add(it.str("id"), eventEntity(it)) } })
                add("locations", locationNames(store))
                add("lists", JsonObject().apply {
                    store.objects("staffLists").forEach { l -> add(l.str("id"), l.deepCopy().apply { remove("ownerId"); add("owner", JsonObject().apply { addProperty("id", l.get("ownerId").asLong) }) }) }
                })
                add("eventTypes", names(store.objects("events").map { it.str("type")!! }))
                add("eventAudiences", names(store.objects("events").map { it.str("audience")!! }))
            })
        })
    }

    // DashboardDataModel: the events search, the events at the ?locations (comma list) with their entities and the locations' names.
    route("GET", "v2/libraries/{lib}/events/search") { call ->
        val locations = call.query("locations")?.split(',')
        val events = store.objects("events").filter { locations == null || it.str("location") in locations }
        Reply(200, JsonObject().apply {
            add("events", results(events.map { it.str("id")!! }))
            add("entities", JsonObject().apply {
                add("events", JsonObject().apply { events.forEach { add(it.str("id"), eventEntity(it)) } })
                add("locations", locationNames(store))
            })
        })
    }

    // AccountDashboard: the signed-in account's borrowing counts and the bibs on its user's "for later" shelf.
    route("GET", "v2/libraries/{lib}/lite/accounts/{accountId}/dashboard") { call ->
        val user = store.user(call) ?: return@route gatewayError(401, "Unauthorized", "Sign in first.")
        val ids = store.objects("shelves").filter { it.str("userId") == user.str("id") && it.str("shelf") == "for_later" }.map { it.str("metadataId") }
        Reply(200, borrowing(call.param("accountId")).apply {
            add("forLater", JsonArray().apply { store.objects("bibs").filter { it.str("id") in ids }.forEach { add(bibsData(it)) } })
        })
    }

    // AccountStatusModel: the same counts for ?accountId.
    route("GET", "v2/libraries/{lib}/borrowing/summaries") { call ->
        store.user(call) ?: return@route gatewayError(401, "Unauthorized", "Sign in first.")
        Reply(200, borrowing(call.query("accountId").orEmpty()))
    }

    // ShelvesInfo: the user's shelves (summary: counts) and the "completed" shelf with the bibs it names (PagesRoutes' shape).
    route("GET", "v2/libraries/{lib}/shelves/completed") { call ->
        val user = store.user(call) ?: return@route gatewayError(401, "Unauthorized", "Sign in first.")
        Reply(200, shelvesInfo(user, store.objects("shelves").filter { it.str("userId") == user.str("id") && it.str("shelf") == "completed" }))
    }

    // WebCard: the CMS cards (the library's cmsUrl is {baseUrl}cms) of ?post-type, featured ones first for sort=featured, newest first
    // otherwise, 2 a page (?paged, from 1).
    route("GET", "cms/wp-json/bw/v3/explore") { call ->
        val all = store.objects("webCards").filter { it.str("postType") == call.query("post-type") }
            .sortedWith(compareByDescending<JsonObject> { call.query("sort") == "featured" && it.get("featured").asBoolean }
                .thenByDescending { it.str("datePublished") })
        val page = call.query("paged")?.toIntOrNull() ?: 1
        Reply(200, JsonObject().apply {
            addProperty("current_page", page)
            addProperty("total_pages", (all.size + 1) / 2)
            addProperty("found_cards", all.size)
            add("cards", JsonArray().apply { all.drop((page - 1) * 2).take(2).forEach { add(card(it)) } })
        })
    }

    // SystemMessageDataModel: the library's messages.
    route("GET", "v2/libraries/{lib}/systemMessages") {
        Reply(200, JsonObject().apply { add("messages", JsonArray().apply { store.objects("systemMessages").forEach { add(it.public()) } }) })
    }
}

/** The search the home's new books row is the first page of (SearchRequest.from reads it): books, newest first. */
private val NEW_BOOKS = mapOf("sort" to "newly_acquired", "filters" to "BK")
private const val NEW_BOOKS_PAGE = 5

/** The lite dashboard's first page of events: "more" opens the rest on the library's site. */
private const val EVENTS_PAGE = 3

/** The first page of [ids] ([limit] a page). */
private fun results(ids: List<String>, limit: Int = 20) = JsonObject().apply {
    add("results", JsonArray().apply { ids.take(limit).forEach { add(it) } })
    add("pagination", JsonObject().apply {
        addProperty("count", ids.size); addProperty("limit", limit); addProperty("page", 1); addProperty("pages", maxOf(1, (ids.size + limit - 1) / limit))
    })
}

/** Each location's name by its id (the entities' locations). */
private fun locationNames(store: Store) = JsonObject().apply {
    store.objects("locations").forEach { l -> add(l.str("id"), JsonObject().apply { addProperty("name", l.str("name")) }) }
}

private fun names(ids: List<String>) = JsonObject().apply {
    ids.distinct().forEach { id -> add(id, JsonObject().apply { addProperty("id", id); addProperty("name", id.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }) }) }
}

/** A seed event as EventEntityDataModel: start/end from today + _inDays, startTime and durationMinutes. */
private fun eventEntity(e: JsonObject) = JsonObject().apply {
    val start = LocalDate.now().plusDays(e.get("_inDays").asLong).atTime(java.time.LocalTime.parse(e.str("startTime")))
    addProperty("id", e.str("id"))
    addProperty("title", e.str("title"))
    addProperty("type", e.str("type"))
    addProperty("audience", e.str("audience"))
    addProperty("start", start.toString().take(16))
    addProperty("end", start.plusMinutes(e.get("durationMinutes").asLong).toString().take(16))
    addProperty("branchLocationId", e.str("location"))
    addProperty("isVirtual", e.str("location") == "BC_VIRTUAL")
    addProperty("isFeatured", e.get("featured").asBoolean)
    addProperty("isCancelled", e.get("cancelled").asBoolean)
}

/** A seed web card as the CMS sends it (Card): its title and picture as objects. */
private fun card(c: JsonObject) = JsonObject().apply {
    addProperty("url", c.str("url"))
    addProperty("postType", c.str("postType"))
    addProperty("datePublished", c.str("datePublished"))
    add("title", JsonObject().apply { addProperty("text", c.str("title")) })
    add("image", JsonObject().apply { add("bwCardImage21", JsonObject().apply { addProperty("url", c.str("imageUrl")) }) })
}

/** Borrowing counts of an account: its checked-out items, and the overdue / due soon / ready / fines of seed "borrowingCounts" (else none). */
private fun GatewayStub.borrowing(accountId: String) = JsonObject().apply {
    val out = store.objects("bibs").sumOf { b -> b.getAsJsonArray("items")?.count { it.asJsonObject.str("_account") == accountId } ?: 0 }
    val counts = store.find("borrowingCounts", "accountId", accountId)
    addProperty("checkedOut", out)
    addProperty("overdue", counts?.get("overdue")?.asInt ?: 0)
    addProperty("dueSoon", counts?.get("dueSoon")?.asInt ?: 0)
    addProperty("holdsReady", counts?.get("holdsReady")?.asInt ?: 0)
    addProperty("fines", counts?.get("fines")?.asDouble ?: 0.0)
}
