/*
 * Reports the activity window's current size in pixels, read from WindowManager metrics.
 */
package app.ui.util

import android.util.Size
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.display.Provider

internal class WindowSizeProvider : Provider() {

  override fun get(activity: FragmentActivity): Size {
    // currentWindowMetrics needs API level 30, and its bounds include the areas under the system
    // bars.
    val metrics =
      activity.getSystemService(WindowManager::class.java)!!
        .currentWindowMetrics
    return Size(
      metrics.bounds.width(),
      metrics.bounds.height()
    )
  }
}
