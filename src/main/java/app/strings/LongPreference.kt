/*
 * Property delegate that reads and writes one Long entry in SharedPreferences under
 * preferenceName, returning 0 when it is absent.
 */
package app.strings

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class LongPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val preferenceName: String
) {

    operator fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return preferences.value.getLong(preferenceName, defaultValue)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // The core-ktx edit helper defaults to commit = false and applies the change without
        // blocking.
        preferences.value.edit {
            putLong(preferenceName, value)
        }
    }

    private val defaultValue = 0L

}
