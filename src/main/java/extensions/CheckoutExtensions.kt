package extensions

import android.content.pm.ActivityInfo
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment

/** Keeps the screen in its current orientation (until the activity's requestedOrientation is reset). */
fun Fragment.lockOrientation() {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
}

/** The item's title and, for screen readers, its content description. */
fun MenuItem.setLabel(label: CharSequence?) {
    title = label
    MenuItemCompat.setContentDescription(this, label)
}
