/*
 * Shows a dialog asking the user to confirm an edit, given a pair of an id and a revised
 * SavedSearchRequest. It builds a translated title, a message from the template key with the
 * revised name under "query", and confirm and cancel labels, and shows the name in bold.
 * Confirming passes the whole pair to SavedSearchResultHandler through SavedSearchResultForwarder;
 * cancelling goes to DialogDismisser.
 */
package app.search

import android.util.Range
import app.strings.CommonStringKey
import app.strings.SearchStringKey
import app.strings.SettingsStringKey
import app.ui.util.DialogUtils
import app.ui.util.SavedSearchResultForwarder
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.google.android.play.core.appupdate.d_2

class ConfirmEditSavedSearchDialog(private val fragment: SearchFragment) : (Pair<Long, SavedSearchRequest>) -> Unit {

    override fun invoke(consumerArgument: Pair<Long, SavedSearchRequest>) {
        val context = fragment.requireContext()
        val viewModel = fragment.viewModel

        val revisedRequest = consumerArgument.second
        val revisedSavedSearchName = revisedRequest.name

        val title = viewModel.translate(SearchStringKey.CONFIRM_EDIT_SAVED_SEARCH_TITLE.key)

        val messageTemplate = SearchStringKey.CONFIRM_EDIT_SAVED_SEARCH_MESSAGE.key

        // The untranslated template key goes in with the revised name bound to "query", and the
        // bold range below is searched for in whatever this returns.
        val message = d_2.K(viewModel, messageTemplate, mapOf("query" to revisedSavedSearchName))
        val confirmLabel = viewModel.translate(CommonStringKey.CONFIRM.key)
        // The cancel label comes from the settings string keys, while the confirm label comes from
        // the common keys.
        val closeLabel = viewModel.translate(SettingsStringKey.CANCEL.key)

        // Range of the saved search name inside the message, shown in bold
        val savedSearchName = revisedRequest.name
        // Example: for message "Replace Foo now" and name "Foo", "Foo" is found at 8.
        val startIndex = message.indexOf(savedSearchName)
        // Adds the name length: 8 + 3 = 11, giving the range 8 to 11.
        val endIndex = startIndex + savedSearchName.length

        // An empty name is found at 0, which gives the empty range 0 to 0.
        val boldRange = Range(startIndex, endIndex)

        // The positive callback keeps the exact id and request pair this dialog received, so the
        // confirmed edit uses the same values.
        val positiveCallbackWithArgument = SavedSearchResultForwarder(SavedSearchResultHandler(fragment, consumerArgument))
        val negativeCallback = DialogDismisser
        DialogUtils.showBoldedMessageDialog(context, title, message, boldRange, confirmLabel, closeLabel, positiveCallbackWithArgument, negativeCallback)
    }

}
