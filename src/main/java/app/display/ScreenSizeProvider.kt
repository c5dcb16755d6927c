/*
 * Reports the screen's size in two units, density-independent pixels and pixels.
 */
package app.display

import android.util.Size

interface ScreenSizeProvider {
    fun getScreenSizeDp(): Size
    fun getScreenSizePx(): Size
}
