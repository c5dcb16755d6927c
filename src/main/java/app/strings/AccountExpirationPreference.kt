package app.strings

import android.content.SharedPreferences
import java.util.Date
import kotlin.reflect.KProperty

/**
 * Delegate that stores a Date in SharedPreferences as epoch millis, or -1 when null
 */
class AccountExpirationPreference( val preferences: Lazy<SharedPreferences>) {
    /**
     * This SharedPreferences key holds the expiration date in epoch milliseconds.
     */
    private val expirationDateKey = "accountExpirationDate"
    operator fun getValue(thisRef: Any, property: KProperty<*>): Date? =
        preferences.value.getLong(expirationDateKey, -1).takeIf { it != -1L }?.let { Date(it) }

    operator fun setValue(thisRef: Any, property: KProperty<*>, date: Date?) {
        // A null date is written as -1 instead of removing the key. Readers must treat -1 as no
        // date.
        preferences.value.edit().putLong(expirationDateKey, date?.time ?: -1).apply()
    }
}
