package com.selsanex.ui.viewhelpers.bindingadapters

/** The action button of an error view (retry, visit website). */
interface ErrorActionListener {
    fun onErrorActionClicked()
}
