package app.ui.util

import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/** Gives the tab's label the text appearance [style]. */
fun TabLayout.Tab.setTabTextAppearance(style: Int) {
    view.children.filterIsInstance<TextView>().forEach { TextViewCompat.setTextAppearance(it, style) }
}
