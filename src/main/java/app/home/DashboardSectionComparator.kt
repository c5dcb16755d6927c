/*
 * Orders dashboard sections by ascending position, so a section at position 1 sorts before one at
 * position 3.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import java.util.Comparator

class DashboardSectionComparator : Comparator<DashboardSection> {
  override fun compare(
    section1: DashboardSection,
    section2: DashboardSection
  ): Int = compareValues(
    section1.position,
    section2.position
  )
}
