// Stand-in for the library gateway: its in-memory data, a JSON tree read from stubs/gateway/seed.json.
// Handlers read and change it under the store's lock. Keys starting with '_' are the stub's own
// (PINs, due days, ...) and public() drops them before anything is sent.
package stubs.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Store(private val data: JsonObject) {
    val library: JsonObject get() = data.getAsJsonObject("library")
    /** Session cookie value -> user id. */
    val sessions = HashMap<String, Long>()

    /** A top-level list of the seed (created empty when absent). */
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }
    fun objects(name: String): List<JsonObject> = list(name).map { it.asJsonObject }
    fun find(name: String, key: String, value: Any): JsonObject? = objects(name).firstOrNull { it.str(key) == value.toString() }

    /** The signed-in user of a call (by its session cookie), or null. */
    fun user(call: Call): JsonObject? = call.cookies[SESSION_COOKIE]?.let { sessions[it] }?.let { find("users", "id", it) }

    companion object {
        fun load(baseUrl: String): Store {
            val text = (Store::class.java.getResourceAsStream("seed.json") ?: File("stubs/gateway/seed.json").inputStream())
                .use { it.readBytes().toString(Charsets.UTF_8) }
            return Store(JsonParser.parseString(text.replace("{baseUrl}", baseUrl)).asJsonObject)
        }
    }
}

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** A deep copy without the stub's own keys. */
fun JsonObject.public(): JsonObject = publicCopy(this).asJsonObject

private fun publicCopy(e: JsonElement): JsonElement = when {
    e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().filter { !it.key.startsWith("_") }.forEach { o.add(it.key, publicCopy(it.value)) } }
    e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(publicCopy(it)) } }
    else -> e
}
