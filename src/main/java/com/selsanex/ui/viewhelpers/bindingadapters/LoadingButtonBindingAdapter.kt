package com.selsanex.ui.viewhelpers.bindingadapters

import com.google.android.material.button.MaterialButton

/** A button that takes no clicks while its request runs. */
object LoadingButtonBindingAdapter {
    /** Shows [label]; while [isLoading] the button ignores clicks and is announced as busy. */
    @JvmStatic
    fun setLoading(button: MaterialButton, isLoading: Boolean, label: String?) {
        button.text = label
        button.isClickable = !isLoading
        button.isActivated = isLoading
    }
}
