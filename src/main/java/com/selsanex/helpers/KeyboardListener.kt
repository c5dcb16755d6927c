package com.selsanex.helpers

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.util.KeyboardUtils
import java.lang.ref.WeakReference

/**
 * Hides the keyboard a screen's input holds when the screen stops. Both references are weak, so
 * the observer keeps neither the activity nor the view alive.
 */
class KeyboardListener(
    private val activity: WeakReference<out Activity>,
    private val view: WeakReference<out View?>
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        val activity = activity.get() ?: return
        val view = view.get() ?: return
        KeyboardUtils.hideKeyboard(activity, view)
    }
}
