/*
 * Shows the given error string as a critical message on the fragment's root view; with no binding
 * it shows nothing.
 */
package app.search

import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class ErrorMessageHandler(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        fragment.binding?.root?.let {
            ViewUtils.showMessage(it, error, StatusTone.CRITICAL)
        }
    }
}
