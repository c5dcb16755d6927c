package app.display

import android.util.Size
import androidx.fragment.app.FragmentActivity

/** Gives an activity's window size; its companion joins the parts of a content description. */
abstract class Provider {
    abstract fun get(activity: FragmentActivity): Size

    companion object {
        /** The non-blank parts, joined with ", " (what a screen reader reads for one view). */
        @JvmStatic
        fun toContentDescription(parts: List<String?>): String =
            parts.filterNot { it.isNullOrBlank() }.joinToString(", ")
    }
}
