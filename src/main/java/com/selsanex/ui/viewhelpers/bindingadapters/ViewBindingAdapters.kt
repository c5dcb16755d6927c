package com.selsanex.ui.viewhelpers.bindingadapters

import android.view.View

/**
 * The view binding adapters the bindings call.
 */
object ViewBindingAdapters {
    /** Shown when visible, gone otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
