package app.state

import com.selsanex.core.datamodels.SystemMessageData

/** What the message list shows: the messages, or a message (empty or error) with an icon and an action. */
sealed class MessagesState {
    data class Content(val messages: List<SystemMessageData>) : MessagesState()
    data class Message(val title: String, val icon: Int, val actionText: String? = null) : MessagesState()
}
