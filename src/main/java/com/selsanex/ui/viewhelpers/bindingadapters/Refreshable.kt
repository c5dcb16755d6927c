package com.selsanex.ui.viewhelpers.bindingadapters

/** A view model whose screen can ask it to load its data again. */
interface Refreshable {
    fun refresh()
}
