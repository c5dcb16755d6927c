package app.directions

import androidx.navigation.NavDirections
import app.syreno.ToWebViewAction
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * The global action to the web view screen (main_navigation's to_webView), with the graph's
 * defaults for the arguments callers leave out.
 */
object WebViewDirections {
    fun toWebView(
        link: NavigationFlow,
        titleKey: String,
        presenter: Presenter,
        values: Arguments? = null,
        isDismissAvailable: Boolean = false,
        isBetaFeature: Boolean = false
    ): NavDirections = ToWebViewAction(values, presenter, link, titleKey, isDismissAvailable, isBetaFeature)
}
