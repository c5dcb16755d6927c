/*
 * Opens the custom link's URL from the button's context on a tap; nothing happens when the URL or
 * the context is null.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.ui.viewhelpers.LinearLayoutButton
import links.openUrl

class CustomLinkClickHandler(
    val link: MobileAppCustomLink,
    val button: LinearLayoutButton
) : (View) -> Unit {

    override fun invoke(v: View) {
        link.url?.let {
            button.context?.openUrl(it)
        }
    }
}
