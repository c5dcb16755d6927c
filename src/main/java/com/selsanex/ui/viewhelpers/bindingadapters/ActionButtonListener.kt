package com.selsanex.ui.viewhelpers.bindingadapters

/** Taps on the action button of an error or empty state (retry, "did you mean"). */
interface ActionButtonListener {
    fun onActionButtonClick()
}
