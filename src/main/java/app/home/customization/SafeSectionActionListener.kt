/*
 * Null-tolerant wrapper around the fragment listener. Each action is forwarded to the wrapped
 * listener when one was given and does nothing otherwise. This lets the adapter always give rows a
 * non-null listener.
 */
package app.home.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel

class SafeSectionActionListener(
    listener: FragmentSectionActionListener?
) : HomeCustomizationAdapter.SectionActionListener {
    private val listener: HomeCustomizationAdapter.SectionActionListener? = listener

    override fun moveDown(section: HomeCustomizationDataModel) {
        listener?.moveDown(section)
    }

    override fun updateVisibility(section: HomeCustomizationDataModel) {
        listener?.updateVisibility(section)
    }

    override fun moveUp(section: HomeCustomizationDataModel) {
        listener?.moveUp(section)
    }
}
