package app.librarymessage

import app.recycler.Callback
import com.selsanex.core.datamodels.SystemMessageData

/**
 * Adapter callback for handling the selection of a [SystemMessageData] from
 * the [LibraryMessageListFragment].
 */
class MessageClickListener(
    val callback: LibraryMessageAdapter.MessageSelectionListener?
) : Callback<SystemMessageData> {
    /**
     * When built without a listener, the click is dropped and nothing reacts to it.
     */
    override fun onItemClick(model: SystemMessageData) {
        callback?.onMessageSelected(model)
    }
}
