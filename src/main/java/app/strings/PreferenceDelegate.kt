/*
 * Stores a value in SharedPreferences as Gson JSON under one key; getValue parses it back with the
 * TypeToken, returning null when the key is absent.
 */
package app.strings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(
    private val preferences: Lazy<SharedPreferences>,
    private val key: String,
    private val typeToken: TypeToken<T>
) {
    private val defaultValue: T? = null
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val serialized = preferences.value.getString(key, null)
        return if (serialized != null) {
            Gson().fromJson(serialized, typeToken.type)
        } else {
            defaultValue
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // Gson turns null into the text null, which reads back as null, so clearing still writes
        // the key.
        val serialized = Gson().toJson(value)
        preferences.value.edit().putString(key, serialized).apply()
    }
}
