/*
 * Refreshes the message list after a message is reported as read through a fragment result.
 */
package app.librarymessage

import android.os.Bundle
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment

/**
 * Provides a public class for the setFragmentResultListener method
 * in [LibraryMessageListFragment]
 */
class ReadResultListener(
    private val fragment: LibraryMessageListFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing flag reads as false, so in that case nothing changes.
        if (bundle.getBoolean("isRead")) {
            fragment.messages =
                fragment.sharedPreferenceStorage.readMessagesData ?: emptyList()
            fragment.isRead = true
            val unreadMessages = fragment.viewModel.unreadMessages.value ?: emptyList()
            // Rebinding recomputes each message's read flag from the stored read list.
            fragment.libraryMessageListAdapter.updateMessages(unreadMessages)
        }
    }
}
