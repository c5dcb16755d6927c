/*
 * Fetches system messages from the repository and turns the outcome into one MessagesState on the
 * view model: the messages, an empty-list notice, or an error with a refresh action.
 */
package app.librarymessage

import app.state.MessagesState
import app.strings.ErrorStringKey
import app.strings.GeneralStrings
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SystemMessageDataModel
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

/**
 * Retrieves the system messages, and publishes them, or an empty or error message, with [state].
 */
suspend fun LibraryMessageListViewModel.loadSystemMessages() {
    val messageList = messageRepository.fetchSystemMessages()

    when (messageList) {
        is Outcome.Success -> {
            val newMessages = messageList.value.mapToData()

            // An empty success list falls through to the empty-state message below.
            if (!newMessages.isEmpty()) {
                state.value = MessagesState.Content(newMessages)
                return
            }

            state.value = MessagesState.Message(
                title = localizedStrings.getStringOrPlaceholder(GeneralStrings.NO_LIBRARY_MESSAGE.key),
                icon = R.drawable.ic_empty_message
            )
        }
        is Outcome.Error ->  {
            // The error is localized through the view model's string source and is shown with a
            // refresh button label.
            state.value = MessagesState.Message(
                title = messageList.value.localize(localizedStrings),
                icon = R.drawable.ic_error_alert,
                actionText = translate(ErrorStringKey.REFRESH_BUTTON.key)
            )
        }
        // Leaves the current state untouched.
        Outcome.SuccessWithNoResponseBody -> Unit
    }
}
