/*
 * Fetches one page of web content for a content type and a sort order, and passes the outcome to
 * the view model's state holders. It is a suspend extension, so it runs inside a coroutine.
 */
package app.webcontent

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel
import common.ViewState
import androidx.lifecycle.j
import app.strings.ErrorStringKey
import app.strings.LocalizableError

suspend fun WebContentViewModel.loadWebContent(type: WebContentType, order: WebContentFragment.SortingOrder, page: Int) {
    // The sort order is sent to the repository after Kotlin's locale-independent lowercase, so a
    // value of "Recent" is sent as "recent".
    when (val result: Outcome<WebCard, LocalizableError> = this.repository.getWebContent(type, order.value.lowercase(), page)) {

        is Outcome.Success -> {
            this.webContentState.j(ViewState.Success(result.value))
            // Recent and featured cards are kept apart for the two tabs.
            if (order == WebContentFragment.SortingOrder.RECENT) {
                this.recentCards.j(result.value)
            } else {
                this.featuredCards.j(result.value)
            }
            this.isContentLoaded.j(true)
        }

        is Outcome.Error -> {
            // On error only the view state changes, and the card lists and the loaded flag keep
            // their earlier values.
            this.webContentState.j(
                ViewState.Error(
                    result.value.localize(this),
                    R.drawable.ic_error_alert, buttonText = this.getLocalizedString(ErrorStringKey.REFRESH_BUTTON.key)
                )
            )
        }
        else -> {}
    }
}
