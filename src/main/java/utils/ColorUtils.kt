package utils

import android.graphics.Color

object ColorUtils {
    /** A colour given as "#RRGGBB" / "#AARRGGBB" (or a colour name); null when it can't be read. */
    fun parseColor(color: String): Int? = runCatching { Color.parseColor(color) }.getOrNull()
}
