/*
 * Applies row actions from the customization list to the fragment's view model. A move swaps the
 * section with its neighbour in the mutable sections list, records the new selected index and
 * refreshes positions. It then publishes a position-sorted copy through sectionsLiveData so
 * observers redraw. Sections are matched by header, so headers are expected to be unique.
 */
package app.home.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import java.util.Collections

class FragmentSectionActionListener(
    private val fragment: CustomizeHomeScreenFragment
) : HomeCustomizationAdapter.SectionActionListener {
    /**
     * Example: a section found at index 2 trades places with index 3, and selectedPosition becomes
     * 3.
     */
    override fun moveDown(section: HomeCustomizationDataModel) {
        val viewModel = fragment.viewModel

        if (viewModel.sections.isNotEmpty()) {
            val pos = viewModel.sections.indexOfFirst { it.header == section.header }
            Collections.swap(viewModel.sections, pos, pos + 1)
            viewModel.selectedPosition = pos + 1
            viewModel.refreshPositions()
            viewModel.sectionsLiveData.value = viewModel.sections.sortedWith(SectionPositionComparator())
        }
    }

    /**
     * Copies only the isVisible flag onto the stored section with the same header. The order and
     * the LiveData are left untouched.
     */
    override fun updateVisibility(section: HomeCustomizationDataModel) {
        val viewModel = fragment.viewModel

        if (viewModel.sections.isNotEmpty()) {
            val updatedSection = viewModel.sections.first { it.header == section.header }
            updatedSection.isVisible = section.isVisible
        }
    }

    override fun moveUp(section: HomeCustomizationDataModel) {
        val viewModel = fragment.viewModel

        if (viewModel.sections.isNotEmpty()) {
            val pos = viewModel.sections.indexOfFirst { it.header == section.header }
            Collections.swap(viewModel.sections, pos, pos - 1)
            viewModel.selectedPosition = pos - 1
            viewModel.refreshPositions()
            viewModel.sectionsLiveData.value = viewModel.sections.sortedWith(SectionPositionComparator())
        }
    }
}
