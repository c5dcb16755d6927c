/*
 * View click handler that opens a fixed privacy help page through KeyboardUtils.openUrl, using the
 * dialog fragment's context.
 */
package app.rating

import android.view.View
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment
import app.ui.util.KeyboardUtils

internal class OpenPrivacyHelpAction(private val fragment: RatingCommentDialogFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing once the fragment has no context.
        fragment.context?.let { context ->
            KeyboardUtils.openUrl(
                context,
                "https://help.library.example/045faq/040faq-my-shelves/#privacy"
            )
        }
    }
}
