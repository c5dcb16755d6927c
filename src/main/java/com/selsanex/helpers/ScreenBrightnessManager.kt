package com.selsanex.helpers

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Full screen brightness while the library card is shown (so a scanner reads its barcode); the
 * user's brightness again when it is left. The window is held weakly.
 */
class ScreenBrightnessManager(private val window: WeakReference<Window>) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) = setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)

    override fun onPause(owner: LifecycleOwner) = setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

    private fun setBrightness(brightness: Float) {
        window.get()?.let { it.attributes = it.attributes.apply { screenBrightness = brightness } }
    }
}
