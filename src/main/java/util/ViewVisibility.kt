/*
 * Makes a view shown, whether it was GONE or INVISIBLE before.
 */
package util

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}
