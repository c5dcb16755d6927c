package errors

/** An error for a screen to show once: the message (a string key), an optional title key and a code. */
data class ErrorEvent(val message: String, val title: String? = null, val code: Int = 0)
