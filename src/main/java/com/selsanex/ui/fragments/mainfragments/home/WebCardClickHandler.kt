/*
 * Opens a web content card either inside the app's web content flow or in the external browser.
 * The choice depends on the home view model's base URL and the card's post type.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import app.ui.util.KeyboardUtils
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import directions.actionToNavigationFlow
import app.util.ifNull
import extensions.navigate as navigateTo
import textutils.matchesBaseUrl
import textutils.toTitleKey

class WebCardClickHandler(
    private val fragment: HomeFragment,
    private val card: Card,
) : (View) -> Unit {
    // Cards from the library's own site open in the app, everything else in the browser
    override fun invoke(p1: View) {
        // The chain turns null when there is no base URL, when the card URL doesn't match it, or
        // when the post is an online resource. That null result reaches the fallback, which opens
        // the URL from the fragment's activity.
        fragment.homeViewModel.baseUrl.value?.let {
            card.url.matchesBaseUrl(it)
        }?.takeIf {
            // "online-resource" posts always go to the browser, even when they are on the
            // library's site.
            it == true && card.postType != "online-resource"
        }?.let {
            // The flow itself gets an empty title. The displayed title travels in the arguments
            // instead, resolved from the post type's title key and passed alongside the card URL.
            fragment.navigateTo(
                actionToNavigationFlow(
                    navigationFlow = NavigationFlow.WEB_CONTENT,
                    title = "",
                    presenter = Presenter.HOME,
                    args = Arguments(
                        map = hashMapOf(
                            "url" to card.url,
                            "title" to fragment.homeViewModel.resolveTitle(
                                card.postType.toTitleKey()
                            )
                        )
                    )
                )
            )
        }.ifNull {
            KeyboardUtils.openUrl(fragment.requireActivity(), card.url)
        }
    }
}
