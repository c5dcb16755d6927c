package views

import android.view.View
import com.google.android.material.tabs.TabLayout

/** The app's tabs: as wide as the bar, side by side. */
fun TabLayout.applyTabStyle() {
    tabMode = TabLayout.MODE_FIXED
    tabGravity = TabLayout.GRAVITY_FILL
}

