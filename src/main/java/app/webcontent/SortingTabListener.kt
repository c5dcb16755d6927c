package app.webcontent

import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.j

/**
 * Only onTabSelected reacts to tabs; the other two do nothing.
 */
class SortingTabListener(private val fragment: WebContentFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Not used.
    }

    /**
     * A null tab makes the check false, so it selects FEATURED.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val viewModel: WebContentViewModel = fragment.viewModel
        // The first tab lists recent cards, any other tab the featured ones.
        if (tab?.position == 0) {
            viewModel.sortingOrder.j(WebContentFragment.SortingOrder.RECENT)
        } else {
            viewModel.sortingOrder.j(WebContentFragment.SortingOrder.FEATURED)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Not used.
    }
}
