package com.selsanex.ui.viewhelpers.bindingadapters

/** What the message list's layout calls: (re)load the messages. */
interface MessageListActions {
    fun load()
}
