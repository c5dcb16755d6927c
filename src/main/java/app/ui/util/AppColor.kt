package app.ui.util

import android.content.Context
import android.util.TypedValue

/** The app's color (the theme's colorPrimary), or null when the theme has none. */
fun Context.appColorProvider(): Int? {
    val value = TypedValue()
    return if (theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) value.data else null
}
