/*
 * Contract for looking up link URLs by key and for listing custom links.
 */
package app.features

import com.selsanex.core.datamodels.MobileAppCustomLink

interface LinkUrlProvider {
    fun getLinkUrl(key: String): String?
    fun getCustomLinks(): List<MobileAppCustomLink>?
}
