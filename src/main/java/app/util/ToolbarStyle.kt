package app.util

import androidx.appcompat.widget.Toolbar
import extensions.setupToolbar

/** The app's toolbar style (extensions.setupToolbar). */
fun Toolbar.applyStyle() = setupToolbar()
