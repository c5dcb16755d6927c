package data

import app.strings.LocalizableError

/** A loaded value: nothing asked yet, the value, or why it could not be loaded. */
sealed class Resource<out T> {
    object Idle : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val error: LocalizableError) : Resource<Nothing>()
}
