package com.selsanex.ui.viewhelpers.bindingadapters

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.util.applyStyle

/**
 * The view binding adapters the bindings call.
 */
object ViewBindingAdapters {
    /** Shown when visible, gone otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Tints the view's background with [color], or with [fallback] while no color is set. */
    @JvmStatic
    fun setTint(view: View, color: Int?, fallback: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color ?: fallback))
    }

    /** Gives the toolbar the app's style (app.util.applyStyle) when [styled] is true. */
    @JvmStatic
    fun applyStyle(toolbar: Toolbar, styled: Boolean?) {
        if (styled == true) toolbar.applyStyle()
    }
}
