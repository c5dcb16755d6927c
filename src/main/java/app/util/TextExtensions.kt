package app.util

/**
 * Not null and not only blanks.
 */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

fun CharSequence?.hasValue(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

inline fun <T> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}

/** The same check, called with the text as argument. */
@JvmName("isTextNotNullOrEmpty")
fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()
