/*
 * A fragment result callback that records a search page view when the bundle's "isDismissed" flag
 * is true; a missing flag counts as false.
 */
package app.search

import android.os.Bundle
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

internal class SearchDismissHandler(private val fragment: SearchFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val shouldPopBack = bundle.getBoolean("isDismissed")
        if (shouldPopBack) {
            fragment.sharedViewModel.trackPage(AnalyticsScreenName.SEARCH)
        }
    }
}
