package app.util

import android.graphics.Color

/** A "#RRGGBB" / "#AARRGGBB" colour as an int; null when the text is no colour. */
fun parseHexColor(hex: String): Int? = runCatching { Color.parseColor(hex) }.getOrNull()
