/*
 * Handles a tap on a bib's availability: it marks the search screen for reload, records the
 * availability-by-location target, then navigates to the availability details flow for that bib.
 */
package app.search

import app.extensions.navigateSafely
import app.navigation.FragmentViewModelUtils
import app.strings.BibKey
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow

internal class BibAvailabilityClickHandler(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(bibId: String) {
        fragment.needsReload = true
        fragment.viewModel.loadState = SearchTarget.AVAILABILITY_BY_LOCATION
        // The bib id reaches the destination under the "bibId" argument key.
        fragment.navigateSafely(
            FragmentViewModelUtils.createAction(
                title = BibKey.BIB_AVAILABILITY_DETAILS.key,
                type = NavigationFlow.BIB_AVAILABILITY,
                presenter = Presenter.SEARCH,
                arguments = Arguments(
                    hashMapOf("bibId" to bibId),
                ),
            ),
        )
    }
}
