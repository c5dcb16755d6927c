// Stand-in for the library gateway: the endpoints of the "pages" area (see Routes.kt): the patron's
// ratings and comments. Ratings and comments live in the store's "ratings" / "comments" lists; a rating
// also sets the rated shelf item's "rating" (stars). The borrowing summaries, the completed shelf (in this
// file's ShelvesInfo shape) and a shelf item's privacy are answered by HomeRoutes and SearchRoutes.
package stubs.gateway

import com.google.gson.JsonObject

internal fun GatewayStub.addPagesRoutes() {
    // Seed shelf items dated "recent" were shelved three days before the start (the home rating shelf
    // offers the last 30 days' unrated titles).
    store.objects("shelves").filter { it.str("dateAdded") == "recent" }.forEach { it.addProperty("dateAdded", java.time.LocalDate.now().minusDays(3).toString()) }
    // Ratings of the signed-in user: POST adds, PATCH changes, DELETE removes; body RateRequest{rating}.
    for (method in listOf("POST", "PATCH")) route(method, "v2/libraries/{lib}/ugc/ratings/{metadataIds}") { call ->
        val user = store.user(call) ?: return@route unauthorized()
        val id = call.param("metadataIds")
        val rating = call.bodyObject().get("rating")?.asInt ?: return@route gatewayError(400, "BadRequest", "No rating.")
        val existing = ugc("ratings", user, id)
        if (method == "POST" && existing != null) return@route gatewayError(409, "Conflict", "Already rated.")
        if (method == "PATCH" && existing == null) return@route gatewayError(404, "NotFound", "No rating for $id.")
        (existing ?: JsonObject().also { store.list("ratings").add(it) }).apply {
            addProperty("id", "${user.str("id")}-$id"); addProperty("userId", user.get("id").asLong)
            addProperty("metadataId", id); addProperty("rating", rating)
        }
        userShelf(user, id)?.addProperty("rating", rating / 20f)
        Reply(200, shelvesInfo(user, userShelf(user, id)?.let { listOf(it) } ?: emptyList()))
    }
    route("DELETE", "v2/libraries/{lib}/ugc/ratings/{metadataIds}") { call ->
        val user = store.user(call) ?: return@route unauthorized()
        val id = call.param("metadataIds")
        val existing = ugc("ratings", user, id) ?: return@route gatewayError(404, "NotFound", "No rating for $id.")
        store.list("ratings").remove(existing)
        userShelf(user, id)?.addProperty("rating", 0f)
        Reply(204)
    }

    // A comment on a title: CommentRequest{metadataId, userId, comment}; answers BibShelfInfo.
    route("POST", "v2/libraries/{lib}/ugc/comments") { call ->
        val user = store.user(call) ?: return@route unauthorized()
        val body = call.bodyObject()
        val id = body.str("metadataId") ?: return@route gatewayError(400, "BadRequest", "No metadataId.")
        val text = body.str("comment")
        if (text.isNullOrBlank()) return@route gatewayError(400, "BadRequest", "Empty comment.")
        store.list("comments").add(JsonObject().apply {
            addProperty("id", "${user.str("id")}-$id-${store.list("comments").size() + 1}")
            addProperty("userId", user.get("id").asLong); addProperty("metadataId", id); addProperty("comment", text)
        })
        Reply(200, bibShelfInfo(user, listOfNotNull(userShelf(user, id))))
    }

}

private fun unauthorized() = gatewayError(401, "Unauthorized", "Sign in first.")

private fun GatewayStub.ugc(list: String, user: JsonObject, metadataId: String): JsonObject? =
    store.objects(list).firstOrNull { it.str("userId") == user.str("id") && it.str("metadataId") == metadataId }

private fun GatewayStub.userShelf(user: JsonObject, metadataId: String): JsonObject? =
    store.objects("shelves").firstOrNull { it.str("userId") == user.str("id") && it.str("metadataId") == metadataId }

private fun shelfItem(s: JsonObject) = s.public().apply { remove("userId") }

/** BibShelfInfo: {shelves:{userId, ids}, entities:{shelves:{userId:{itemId:ShelfItem}}}}. */
private fun bibShelfInfo(user: JsonObject, items: List<JsonObject>) = JsonObject().apply {
    val uid = user.str("id")!!
    add("shelves", JsonObject().apply {
        addProperty("userId", uid)
        add("ids", com.google.gson.JsonArray().apply { items.forEach { add(it.get("id")) } })
    })
    add("entities", JsonObject().apply {
        add("shelves", JsonObject().apply { add(uid, JsonObject().apply { items.forEach { add(it.str("id"), shelfItem(it)) } }) })
    })
}

/**
 * ShelvesInfo: {summary:{shelves:[{name, count}]}, shelf, entities:{shelves:{userId:{..}}, ugc:{comments, ratings}, bibs:{id:BibsData}}}:
 * the summary counts each of the user's shelves (the My Shelves tab lists them).
 */
internal fun GatewayStub.shelvesInfo(user: JsonObject, items: List<JsonObject>) = JsonObject().apply {
    val uid = user.str("id")!!
    val ids = items.mapNotNull { it.str("metadataId") }.toSet()
    add("summary", JsonObject().apply { add("shelves", com.google.gson.JsonArray().apply { listOf("for_later", "in_progress", "completed").forEach { name ->
        add(JsonObject().apply { addProperty("name", name); addProperty("count", store.objects("shelves").count { it.str("userId") == uid && it.str("shelf") == name }) })
    } }) })
    add("shelf", JsonObject())
    add("entities", JsonObject().apply {
        // Each shelf item with its bib's title and authors (the rating sheet's heading reads them).
        add("shelves", JsonObject().apply { add(uid, JsonObject().apply { items.forEach { s -> add(s.str("id"), shelfItem(s).apply {
            store.find("bibs", "id", s.str("metadataId")!!)?.let { b -> addProperty("title", b.str("title")); addProperty("authorString", b.getAsJsonArray("authors").joinToString { it.asString }) }
        }) } }) })
        add("ugc", JsonObject().apply {
            for (list in listOf("comments", "ratings")) add(list, JsonObject().apply {
                store.objects(list).filter { it.str("userId") == uid && it.str("metadataId") in ids }.forEach { add(it.str("id"), it.public()) }
            })
        })
        add("bibs", JsonObject().apply { store.objects("bibs").filter { it.str("id") in ids }.forEach { add(it.str("id"), bibsData(it)) } })
    })
}

/** A seed bib as BibsData: its id and briefInfo. */
internal fun bibsData(b: JsonObject) = JsonObject().apply {
    addProperty("id", b.str("id"))
    add("briefInfo", JsonObject().apply {
        addProperty("id", b.str("id")); addProperty("metadataId", b.str("id"))
        listOf("title", "subtitle", "format", "publicationDate").forEach { k -> b.get(k)?.let { add(k, it) } }
        add("authors", b.get("authors")); add("rating", b.get("rating"))
    })
}
