package app.webcontent

import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Only b reacts to tabs; a and c do nothing.
 */
class SortingTabListener(private val fragment: WebContentFragment) : TabLayout.d_2 {

    override fun a() {
        // Not used.
    }

    /**
     * A null tab makes the check false, so it selects FEATURED.
     */
    override fun b(tab: TabLayout.g_2?) {
        val viewModel: WebContentViewModel = fragment.viewModel
        // The first tab lists recent cards, any other tab the featured ones.
        if (tab?.d == 0) {
            viewModel.sortingOrder.j(WebContentFragment.SortingOrder.RECENT)
        } else {
            viewModel.sortingOrder.j(WebContentFragment.SortingOrder.FEATURED)
        }
    }

    override fun c(tab: TabLayout.g_2?) {
        // Not used.
    }
}
