/*
 * Orders section models by ascending position. FragmentSectionActionListener sorts with it before
 * publishing the sections.
 */
package app.home.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel

class SectionPositionComparator : Comparator<HomeCustomizationDataModel> {
    override fun compare(p0: HomeCustomizationDataModel, p1: HomeCustomizationDataModel): Int =
        compareValues(p0.position, p1.position)
}
