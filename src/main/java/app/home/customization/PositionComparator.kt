/*
 * Orders customization models by ascending position, using compareValues on each model's position
 * field.
 */
package app.home.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel

class PositionComparator : Comparator<HomeCustomizationDataModel> {
    override fun compare(o1: HomeCustomizationDataModel, o2: HomeCustomizationDataModel): Int =
        compareValues(o1.position, o2.position)
}
