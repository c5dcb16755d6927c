/*
 * Property delegate that stores a nullable string under one fixed key in SharedPreferences, opened
 * lazily on the first read or write.
 */
package app.strings

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class PreferenceStringDelegate(
    private val preferences: Lazy<SharedPreferences>,
    private val key: String
) {
    private val defaultValue: String? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // A missing key reads as null.
        return preferences.value.getString(key, defaultValue)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // apply() writes asynchronously; a null value removes the key.
        preferences.value.edit().putString(key, value).apply()
    }
}
