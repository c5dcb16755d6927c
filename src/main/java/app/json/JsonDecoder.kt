package app.json

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads JSON text into a model with Gson; null when the text is not valid JSON for it.
 */
class JsonDecoder(private val gson: Gson = Gson()) {
    fun <T> decode(type: Class<T>, json: String): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonParseException) {
        null
    }
}
