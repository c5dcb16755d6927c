package app.util

import androidx.appcompat.widget.Toolbar
import extensions.setupToolbar

/** The back arrow as the toolbar's navigation button, and its title marked as a heading. */
fun Toolbar.setupNavigationIcon() {
    setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    setupToolbar()
}
