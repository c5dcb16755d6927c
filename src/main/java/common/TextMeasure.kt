package common

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.util.KeyboardUtils
import com.selsanex.sandiego.R
import java.text.SimpleDateFormat
import java.util.Locale

/** The height the text view needs for its text at its current width. */
fun measureTextHeight(view: TextView): Int {
    val width = View.MeasureSpec.makeMeasureSpec(view.width.coerceAtLeast(0), if (view.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
    view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return view.measuredHeight
}

/** An event row's content: its three labels plus the vertical margin (twice on tablets). */
fun calculateEventContentHeight(context: Context, vararg labels: TextView): Int {
    val margin = context.resources.getDimensionPixelSize(R.dimen.home_event_content_vertical_margin)
    return labels.sumOf { measureTextHeight(it) } + if (KeyboardUtils.isTablet(context)) margin * 2 else margin
}

/** A CMS date (ISO, date part first) as a medium date of the locale; the text itself when it can't be read. */
fun formatPublishedDate(date: String, locale: Locale): String {
    val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10)) }.getOrNull() ?: return date
    return SimpleDateFormat("MMM d, yyyy", locale).format(parsed)
}
