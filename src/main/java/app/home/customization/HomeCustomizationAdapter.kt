/*
 * List adapter for the customization rows. It registers a single delegate keyed by that delegate's
 * own layout id. It wraps the possibly null listener in SafeSectionActionListener so that every
 * row receives a non-null listener.
 */
package app.home.customization

import app.recycler.DelegatingAdapter as DelegateAdapter
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

class HomeCustomizationAdapter(
    model: CustomizeHomeScreenViewModel,
    startMargin: Int?,
    endMargin: Int?,
    listener: FragmentSectionActionListener?
) : DelegateAdapter(
    mapOf(HomeCustomizationDelegate(model, startMargin, endMargin, SafeSectionActionListener(listener)).let { it.getLayoutId() to it }),
) {
    // Row actions a view holder can request; each call receives the section model bound to that
    // row.
    interface SectionActionListener {
        fun moveDown(section: HomeCustomizationDataModel)
        fun updateVisibility(section: HomeCustomizationDataModel)
        fun moveUp(section: HomeCustomizationDataModel)
    }
}
