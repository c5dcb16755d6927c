package com.selsanex.ui.viewhelpers.bindingadapters

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.button.MaterialButton

/** Button and visibility setters that bindings call. */
object ButtonBindingAdapter {
    /** The button's icon (none for null), tinted [tint]. */
    @JvmStatic
    fun setIcon(button: MaterialButton, iconRes: Int?, tint: Int) {
        if (iconRes == null) button.icon = null else button.setIconResource(iconRes)
        button.iconTint = ColorStateList.valueOf(tint)
    }

    /** Shown for true, gone for false or null. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
