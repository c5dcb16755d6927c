/*
 * Builds the rating-shelf dashboard section for the current user. Each of the user's shelf items
 * is joined with the first bib, rating and comment that share its metadataId. The section then
 * keeps up to five items added in the last 30 days with a rating of 0, and puts a just-rated item
 * first. validToDisplay uses the same 30-day, unrated test to decide whether to show the section.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import app.strings.HomeStrings
import kotlinx.parcelize.Parcelize
import kotlin.Pair as Pair
import app.prefs.UserPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@Parcelize
data class ShelvesInfo(
    val summary: Summary,
    var entities: ShelfEntities?,
    var shelf: ShelfDataModelShelf?
) : Parcelable {
    fun createDashboardSection(
        sharedPreferenceStorage: UserPreferences,
        ratedItem: Pair<Long, Float>?
    ): DashboardSection {
        // getValue throws when shelves has no entry for the current user id; any null step here
        // yields no rows.
        val shelf = entities?.shelves?.getValue(sharedPreferenceStorage.currentUserId.toString())?.values?.toList()
        val comments = entities?.ugc?.comments?.values
        val ratings = entities?.ugc?.ratings?.values
        val bibs = entities?.bibs?.values?.toList()
        val shelvesInfo: MutableList<ShelfRowItem> = mutableListOf()
        shelf?.forEach {
            val id = it.id
            val bibsData = bibs?.firstOrNull { bib ->
                bib.briefInfo?.metadataId == it.metadataId
            }
            val rating = ratings?.firstOrNull { rating ->
                rating.metadataId == it.metadataId
            }
            // Only the row whose id equals ratedItem.first gets the new score: with ratedItem (42,
            // 4.5), row 42 carries 4.5 and every other row gets null.
            val userRating = if(ratedItem == null || it.id != ratedItem.first) {
                null
            } else {
                ratedItem.second
            }
            val comment = comments?.firstOrNull { comment ->
                comment.metadataId == it.metadataId
            }
            shelvesInfo.add(
                ShelfRowItem(
                    id,
                    it,
                    bibsData,
                    rating,
                    comment,
                    userRating
                )
            )
        }

        return DashboardSection(
            DashboardSectionType.RATING_SHELF,
            HomeStrings.RATING_SHELF.getText(),
            createShelvesSubsection(shelvesInfo.toList(), sharedPreferenceStorage, ratedItem),
            emptyData = EmptyStateData(
                emptyAPITitle = HomeStrings.EMPTY_SHELVES_TITLE.getText(),
                fallbackTitle = HomeStrings.RATING_SHELF.getText()
            ),
            sectionIndex = DashboardSectionType.RATING_SHELF.ordinal
        )
    }

    private fun createShelvesSubsection(
        shelvesInfo: List<ShelfRowItem>,
        sharedPreferenceStorage: UserPreferences,
        ratedItem: Pair<Long, Float>?
    ): List<DashboardData> {
        // An empty shelf yields no subsection at all, even when ratedItem is set.
        if (shelvesInfo.isEmpty()) {
            return emptyList()
        }

        // With eight qualifying rows in shelf order, only the first five stay.
        val unratedItems = shelvesInfo
            .filter { isWithin30DaysFrom(it.shelfItem.dateAdded) && it.shelfItem.rating == 0F }
            .take(5)
        val mutableList = unratedItems.toMutableList()

        ratedItem?.let {
            val rated = shelvesInfo.firstOrNull { shelfInfo -> shelfInfo.id == ratedItem.first }
            rated?.let { rated.userRating = ratedItem.second }
            if (rated != null) {
                // Removing first avoids a duplicate when the rated row was already among the five;
                // otherwise the row is added anyway, so up to six rows result.
                mutableList.remove(rated)
                mutableList.add(0, rated)
            }
        }

        return listOf(
            DashboardData(
                shelvesInfo = mutableList.toList()
            )
        )
    }

    /**
     * Parses the date as local midnight and is true only when now falls after it and before 30
     * days later, so an item added 29 days ago passes and one added 31 days ago fails. A string
     * not in yyyy-MM-dd form throws.
     */
    private fun isWithin30DaysFrom(startDate: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val parsedDate = sdf.parse(startDate)
        val currentDate = Date()
        val futureDate = Date(parsedDate.time + TimeUnit.DAYS.toMillis(30))
        return currentDate.after(parsedDate) && currentDate.before(futureDate)
    }

    fun validToDisplay(sharedPreferenceStorage: UserPreferences): Boolean {
        val shelvesInfo = entities?.shelves?.getValue(sharedPreferenceStorage.currentUserId.toString())?.values?.toList()
            ?.filter{ isWithin30DaysFrom(it.dateAdded) && it.rating == 0F}
        // Null entities or shelves give false.
        return shelvesInfo?.isNotEmpty() ?: false
    }
}
