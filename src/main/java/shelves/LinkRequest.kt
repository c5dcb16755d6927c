package shelves

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * Directions to the web view page (to_web_fragment) with the page's flow, title key and template
 * values; a page opened from a tab offers no dismiss button.
 */
data class LinkRequest(
    val values: Arguments?,
    val presenter: Presenter,
    val link: NavigationFlow,
    val titleKey: String,
    val tabNavigationFlow: Boolean,
    val isFromWebView: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.to_web_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("link", link)
            putString("titleKey", titleKey)
            putSerializable("presenter", presenter)
            putSerializable("values", values)
            putBoolean("isDismissAvailable", !tabNavigationFlow)
            putBoolean("isFromWebView", isFromWebView)
        }
}
