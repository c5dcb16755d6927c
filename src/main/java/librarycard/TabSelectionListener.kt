package librarycard

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.viewhelpers.bindingadapters.setBackgroundTint
import com.google.android.material.tabs.TabLayout

/**
 * Swaps each tab's dot drawable and tint as the selection changes.
 */
class TabSelectionListener(private val fragment: LibraryCardFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Reselection changes nothing because the tab already has its selected style.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) { }

    /**
     * When the tab is selected, save its reference in the Fragment, show the
     * selected dot background to signify that the tab was selected, and
     * change the color of the tab indicator to signify that the tab was
     * selected. These effects will be reversed when another tab is selected.
     * @param tab the tab that will be selected.
     */

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // This is stored before any null check, so a null tab clears cardTab.
        fragment.cardTab = tab
        tab?.view?.background = ResourcesCompat.getDrawable(
            fragment.requireContext().resources,
            R.drawable.selected_tab_dot,
            null
        )
        // The brand colour comes from the loaded label and is null until that value exists.
        tab?.view?.let { tabView ->
            setBackgroundTint(tabView, fragment.viewModel.ninthLabel.value?.primaryBrandColor)
        }
    }

    /**
     * When the tab is unselected, show the small gray circle background 
     * to signify that the tab was unselected, and change the color of the 
     * tab indicator to signify that the tab is unselected. 
     * @param tab the tab that will be unselected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // The default dot replaces the selected dot set in onTabSelected.
        tab.view?.background = ResourcesCompat.getDrawable(
            fragment.requireContext().resources,
            R.drawable.default_dot,
            null
        )
        // The grey tint overrides the brand tint applied on selection.
        tab.view?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(fragment.requireContext(), R.color.colorGenericGrey)
        )
    }
}
