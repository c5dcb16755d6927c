package app.text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The text with the characters of [range] in the colour [color]. */
fun String.toColoredSpan(range: IntRange, @ColorRes color: Int, context: Context) = SpannableString(this).apply {
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
