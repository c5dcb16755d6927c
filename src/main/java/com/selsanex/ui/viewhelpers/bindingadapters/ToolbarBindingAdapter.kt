package com.selsanex.ui.viewhelpers.bindingadapters

import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar
import dismiss.DismissAction
import dismiss.DismissHandler

/** The toolbar's navigation button, as the screen's dismiss action has it. */
object ToolbarBindingAdapter {
    /**
     * BACK shows the back arrow, CLOSE a cross, labelled by [dismissHandler]; NONE shows no button. The listener
     * is the fragment's own (setNavigationOnClickListener); [icon] and [label] stand in for the
     * arrow and the label when given.
     */
    @JvmStatic
    fun setNavigation(toolbar: Toolbar, action: DismissAction, dismissHandler: DismissHandler?, icon: Int?, label: String?) {
        if (action == DismissAction.NONE) {
            toolbar.navigationIcon = null
            return
        }
        toolbar.setNavigationIcon(icon ?: if (action == DismissAction.CLOSE) R.drawable.abc_ic_clear_material else R.drawable.abc_ic_ab_back_material)
        toolbar.navigationContentDescription = label ?: dismissHandler?.dismissLabel(action)
    }
}
