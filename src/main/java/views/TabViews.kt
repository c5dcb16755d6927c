package views

import android.view.View
import app.ui.util.ViewUtils
import com.google.android.material.tabs.TabLayout

/** The app's tabs: as wide as the bar, side by side. */
fun TabLayout.applyTabStyle() {
    tabMode = TabLayout.MODE_FIXED
    tabGravity = TabLayout.GRAVITY_FILL
}

/** A click handler that ignores repeated taps (ViewUtils.setClickListener). */
fun View.setClick(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)
