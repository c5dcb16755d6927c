/*
 * Gives every Toolbar a styleToolbar call that just runs the extensions package's setupToolbar on
 * it.
 */
package app.extensions

import androidx.appcompat.widget.Toolbar
import extensions.setupToolbar

fun Toolbar.styleToolbar() = setupToolbar()
