package com.selsanex.ui.viewhelpers.bindingadapters

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat

/** Tints the button's mark with [color], or [defaultColor] when there is none. */
fun CompoundButton.setColor(color: Int?, defaultColor: Int) =
    CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color ?: defaultColor))
