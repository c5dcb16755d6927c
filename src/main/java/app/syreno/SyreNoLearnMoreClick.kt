/*
 * Handles a tap on the learn-more link. It disables the fragment's links and reads the learn-more
 * link from the view model. When a link is set, it either navigates to the in-app web view or
 * passes the link to BrowserUtils.openUrl.
 */
package app.syreno

import android.view.View
import app.ui.util.KeyboardUtils as BrowserUtils
import app.directions.WebViewDirections
import app.navigation.FragmentNavigation
import app.strings.CommonStringKey
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoFragment
import com.selsanex.ui.viewhelpers.NavigationFlow

class SyreNoLearnMoreClick(private val fragment: SyreNoFragment) : Function1<View, Unit> {
    // Opens the link in the in-app web view when configured to, otherwise outside the app.
    override fun invoke(view: View) {
        // This runs before the null check, so the links are disabled even when no link is set and
        // nothing opens.
        fragment.setLinksEnabled(false)
        val link = fragment.viewModel.learnMoreLink.value
        if (link != null) {
            // A null flag counts as false; the web view is given the flow, title key and
            // presenter, not the link string.
            if (fragment.viewModel.openLinkInternally.value == true) {
                FragmentNavigation.navigate(
                    fragment,
                    WebViewDirections.toWebView(
                        NavigationFlow.LEARN_MORE,
                        CommonStringKey.LEARN_MORE.key,
                        Presenter.NO_LIBRARY_CARD
                    )
                )
            } else {
                BrowserUtils.openUrl(fragment.requireActivity(), link)
            }
        }
    }

}
