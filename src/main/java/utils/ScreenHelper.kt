package utils

import android.app.Activity
import android.util.Size

/** Sizes of the screen a window is shown on. */
object ScreenHelper {
    /** The window's size in pixels. */
    fun getWindowMetrics(activity: Activity): Size {
        val metrics = activity.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
