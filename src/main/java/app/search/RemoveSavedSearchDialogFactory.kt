/*
 * Builds the content of the confirmation dialog for removing a saved search. It looks up all four
 * texts by key from the model's string provider. The cancel label comes from the settings keys
 * rather than the search keys.
 */
package app.search

import app.rating.DialogMessage
import app.strings.SearchStringKey
import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

internal class RemoveSavedSearchDialogFactory(private val model: SearchViewModel) : () -> DialogMessage {

    override fun invoke(): DialogMessage {
        return with(model.stringProvider) {
            return@with DialogMessage(
                title = getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH_TITLE.key),
                description = getStringOrPlaceholder(SearchStringKey.REMOVE_SAVED_SEARCH_MESSAGE.key),
                positiveActionText = getStringOrPlaceholder(SearchStringKey.REMOVE.key),
                negativeActionText = getStringOrPlaceholder(SettingsStringKey.CANCEL.key)
            )
        }
    }
}
