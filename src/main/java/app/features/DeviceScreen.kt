/*
 * Reports the screen size from the context's display metrics, either in raw pixels or in dp. The
 * dp size divides pixels by density and truncates, so 1080 px at density 2.625 gives 411 dp.
 */
package app.features

import android.content.Context
import android.util.Size
import app.display.ScreenSizeProvider
import common.DeviceInfo

internal class DeviceScreen(
    override val context: Context
) : SettingsSource, ScreenSizeProvider, DeviceInfo {
    override fun getScreenSizeDp(): Size {
        val metrics = context.resources.displayMetrics
        return Size(
            (metrics.widthPixels / metrics.density).toInt(),
            (metrics.heightPixels / metrics.density).toInt()
        )
    }

    override fun getScreenSizePx(): Size {
        val metrics = context.resources.displayMetrics
        return Size(
            (metrics.widthPixels),
            (metrics.heightPixels)
        )
    }
}
