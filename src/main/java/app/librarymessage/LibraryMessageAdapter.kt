/*
 * Presents library messages in a delegating list adapter whose only registered delegate, keyed by
 * SystemMessageData's class, binds messages and passes clicks to an optional selection listener.
 * Before display, updateMessages gives each message a read flag, relative timestamp text and a
 * content description, then replaces the adapter's items.
 */
package app.librarymessage

import app.adapters.ListDelegationAdapter
import app.prefs.UserPreferences
import app.timeago.RelativeTimeFormatter
import app.util.isMessageInList
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

/**
 * Adapts list of [SystemMessageData] for presenting it to the user via [RecyclerView].
 */
class LibraryMessageAdapter(
    private val preferenceStorage: UserPreferences,
    private val libraryMessageListViewModel: LibraryMessageListViewModel,
    listener: MessageSelectionListener?
) : ListDelegationAdapter<Any>(
    MessageListDelegate(libraryMessageListViewModel, MessageClickListener(listener))
        .let { mapOf(it.itemClass to it) }
) {

    // Implemented by the screen that reacts to a tapped message. It may be absent, in which case
    // taps do nothing.
    interface MessageSelectionListener {
        fun onMessageSelected(data: SystemMessageData)
    }

    fun updateMessages(messages: List<SystemMessageData>) {
        val unreadMessages = arrayListOf<SystemMessageData>()
        val messageReadList =
            preferenceStorage.readMessagesData ?: emptyList()
        for (currMessage in messages) {
            // Read state comes from the stored list of read messages, which counts as empty when
            // nothing was stored.
            currMessage.isMessageRead =
                isMessageInList(currMessage, messageReadList)

            currMessage.timeStampText =
                libraryMessageListViewModel.dateFormatter.formatUpdatedAgo(currMessage)

            // A null timestamp or message text becomes an empty string, and a null read flag
            // counts as unread, so formatMessageLine always gets non-null values.
            val timeStoke = currMessage.timeStampText ?: ""
            currMessage.contentDescription = libraryMessageListViewModel.formatMessageLine(
                timeStoke,
                currMessage.message ?: "",
                currMessage.isMessageRead ?: false
            )
            // Every message is added whatever its read state, so the adapter shows read and unread
            // messages alike.
            unreadMessages.add(currMessage)
        }
        items = null
        items = unreadMessages.toList()
    }
}
