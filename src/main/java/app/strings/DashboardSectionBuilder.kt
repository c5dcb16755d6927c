/*
 * Turns a dashboard data model into the ordered list of home-screen sections. Each section has its
 * own private builder, and a section is dropped when it has nothing to show or a home
 * customization marks it invisible. Item ids in the model are resolved against its shared entities
 * maps, and each resolved item is tagged with a label key for analytics and accessibility. Display
 * texts come from the translator, while section titles are passed as label keys. The companion
 * object holds stand-alone helpers for picking and formatting a branch's opening hours.
 */
package app.strings

import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.DashboardSearchAction
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.DisplayHours
import com.selsanex.core.datamodels.EmptyStateData
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.EventsFilterDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.hasMore
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.google.android.play.core.appupdate.d_2
import app.extensions.getCalendarConstant
import app.features.Translator
import app.utils.toSimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * When homeCustomizations is null, every section is treated as visible; eventsFilterPreferences is
 * only used to count the selected event filters.
 */
class DashboardSectionBuilder(
    val dashboardDataModel: DashboardDataModel,
    val stringsDataSource: Translator,
    val eventsFilterPreferences: EventsFilterPreferences?,
    val homeCustomizations: List<HomeCustomizationDataModel>?
) {

    /** The sections with the events' empty state shown. */
    fun build() = buildSections(true)

    /**
     * Sections always come out in the same order: new items, on order, events, then staff lists.
     * listOfNotNull drops any builder that returned null, so the list can be empty. The flag only
     * decides whether an events section with no events still appears with its empty state.
     */
    fun buildSections(shouldShowEmptyEventsListScreen: Boolean): ArrayList<DashboardSection> {
        return ArrayList(
            listOfNotNull(
                createNewAtTheLibrarySection(),
                createOnOrderSection(),
                createEventsSection(shouldShowEmptyEventsListScreen),
                createStaffListsSection()
            )
        )
    }

    private fun createNewAtTheLibrarySection(): DashboardSection? {
        // A section is hidden only when a customization with this header exists and its isVisible
        // is exactly false; a null list, no match or a null isVisible keeps it shown.
        val isHidden = homeCustomizations?.find { it.header == DashboardLabel.NEW_AT_LIBRARY }?.isVisible == false
        if (isHidden) return null

        val explore = dashboardDataModel.explore ?: return null

        val exploreDataModels: List<DashboardData> = listOf(
            DashboardLabel.BOOKS to explore.books,
            DashboardLabel.AUDIO_BOOKS to explore.audiobooks,
            DashboardLabel.MOVIES_TV to explore.movies
        ).mapNotNull { (label, exploreResult) ->
            if (exploreResult == null) return@mapNotNull null
            val key = label.key

            // Ids with no matching bib in entities are dropped, and each mapped item is tagged
            // with this format's label key.
            val bibis = exploreResult.results?.mapNotNull { id ->
                dashboardDataModel.entities?.bibs?.get(id)?.mapToData()?.also { it.analyticsTitleAccessibilityLabel = key }
            }

            // A format whose items all fail to resolve is left out, so books with resolvable ids
            // and movies with none yield two entries, not three.
            if (bibis.isNullOrEmpty()) return@mapNotNull null

            val hasMore = exploreResult.pagination?.hasMore() ?: false
            // The view-all action exists only when pagination reports more results and search
            // params are present, so action can be null even when hasMore is true. Its title uses
            // the view-all title key with the translated format name as the format argument.
            val action = exploreResult.searchParamsMap?.takeIf { hasMore }?.let {
                DashboardSearchAction(
                    title = d_2.K(
                        stringsDataSource,
                        DashboardLabel.VIEW_ALL_NEW_CONTENT_PAGE_TITLE.key,
                        mapOf("format" to stringsDataSource.getStringOrPlaceholder(key))
                    ),
                    request = SearchRequest.from(it)
                )
            }
            return@mapNotNull DashboardData(
                analyticsTitleAccessibilityLabel = key,
                expandableItems = bibis,
                hasMore = hasMore,
                action = action
            )
        }

        // The section is null when none of the three formats produced items.
        return if (exploreDataModels.isNotEmpty()) {
            DashboardSection(
                type = DashboardSectionType.BIBS,
                title = DashboardLabel.NEW_AT_LIBRARY.key,
                expandableItems = exploreDataModels,
                order = DashboardSectionType.BIBS.ordinal
            )
        } else null
    }

    /**
     * Unlike the other sections, this one reads nothing from the dashboard data, so it is built
     * whenever it is not hidden; its visibility is looked up under the action title label.
     */
    private fun createOnOrderSection(): DashboardSection? {
        val isHidden = homeCustomizations?.find { it.header == DashboardLabel.ON_ORDER_ACTION_TITLE }?.isVisible == false
        if (isHidden) return null

        val pageTitle = stringsDataSource.getStringOrPlaceholder(DashboardLabel.ON_ORDER_PAGE_TITLE.key)
        val actionTitle = stringsDataSource.getStringOrPlaceholder(DashboardLabel.ON_ORDER_ACTION_TITLE.key)
        // Restricts the search to items flagged ON_ORDER.
        val filterOnOrder = listOf(SearchFilterFieldPreference("ON_ORDER", true))

        val action = DashboardSearchAction(
            title = pageTitle,
            request = SearchRequest(
                searchType = "bl",
                idsIn = "nw:[0 TO 180]",
                sort = "newly_acquired",
                filterPreferences = SearchFilterPreferences(filterOnOrder)
            ),
            actionTitle = actionTitle
        )
        // The section holds one data entry wrapping a single search action instead of item cards.
        val itemList = listOf(DashboardData(expandableItems = listOf(action)))
        return DashboardSection(
            type = DashboardSectionType.ON_ORDER,
            expandableItems = itemList,
            order = DashboardSectionType.ON_ORDER.ordinal
        )
    }

    private fun createEventsSection(shouldShowEmptyEventsListScreen: Boolean): DashboardSection? {
        val isHidden = homeCustomizations?.find { it.header == DashboardLabel.EVENTS }?.isVisible == false
        if (isHidden) return null

        // Event ids are resolved against entities, and unresolved ids are dropped.
        val eventsData: List<EventsData>? = dashboardDataModel.events?.results?.mapNotNull { id ->
            dashboardDataModel.entities?.events?.get(id)?.mapToData()?.also {
                // Virtual events show the translated online label as their branch. Other events
                // use the name of the location with that branch id, falling back to a place with
                // that id, and stay null when neither has it or branchId is null.
                it.branchName = if (it.isVirtual == true) {
                    stringsDataSource.getStringOrPlaceholder(DashboardLabel.ONLINE_EVENT.key)
                } else {
                    it.branchId?.let { branchId ->
                        dashboardDataModel.entities!!.locations[branchId]?.name
                            ?: dashboardDataModel.entities!!.places?.get(branchId)?.name
                    }
                }
                it.analyticsTitleAccessibilityLabel = DashboardLabel.HOME_EVENT_TITLE_ACCESSIBILITY_LABEL.key
            }
        }

        // Filter data is only computed when at least one event resolved. selectedFilters is then
        // the count of filters selected under eventsFilterPreferences, or null when no filter
        // model is produced.
        val eventsActionData: DashboardData? = eventsData?.takeIf { items -> items.isNotEmpty() }?.let { items ->
            val availableFilters = EventsFilterDataModel
                .from(dashboardDataModel, emptyList(), eventsFilterPreferences, stringsDataSource, null)

            DashboardData(
                expandableItems = items,
                selectedFilters = availableFilters?.selectedFilterCount()
            )
        }

        val expandableDataList: List<DashboardData> = listOfNotNull(eventsActionData)

        // There are three outcomes. No events with the flag set gives a section carrying only the
        // empty state; any events give a normal section; no events without the flag gives null.
        // build() passes true, so there an empty events list still shows. In both sections,
        // hasMore defaults to false without pagination.
        return if (expandableDataList.isEmpty() && shouldShowEmptyEventsListScreen) {
            DashboardSection(
                type = DashboardSectionType.EVENTS,
                title = DashboardLabel.EVENTS.key,
                expandableItems = expandableDataList,
                hasMore = dashboardDataModel.events?.pagination?.hasMore() ?: false,
                emptyData = EmptyStateData(
                    title = DashboardLabel.EMPTY_EVENTS_TITLE.key,
                    description = DashboardLabel.EMPTY_EVENTS_MESSAGE.key
                ),
                order = DashboardSectionType.EVENTS.ordinal
            )
        } else if (expandableDataList.isNotEmpty()) {
            DashboardSection(
                type = DashboardSectionType.EVENTS,
                title = DashboardLabel.EVENTS.key,
                expandableItems = expandableDataList,
                hasMore = dashboardDataModel.events?.pagination?.hasMore() ?: false,
                order = DashboardSectionType.EVENTS.ordinal
            )
        } else null
    }

    private fun createStaffListsSection(): DashboardSection? {
        val isHidden = homeCustomizations?.find { it.header == DashboardLabel.STAFF_LISTS }?.isVisible == false
        if (isHidden) return null

        // List ids are converted to Long to look up entities; unresolved ids are dropped, and each
        // found list is tagged with the staff-lists label key.
        val staffListsData =
            dashboardDataModel.lists?.items?.mapNotNull { id -> dashboardDataModel.entities?.lists?.get(id.toLong()) }
                ?.also { list -> list.forEach { it.analyticsTitleAccessibilityLabel = DashboardLabel.STAFF_LISTS.key } }

        val expandableDataList: DashboardData? = staffListsData?.takeIf { items -> items.isNotEmpty() }?.let { items ->
            DashboardData(expandableItems = items)
        }

        // A missing or empty list yields no section.
        return expandableDataList?.let { data ->
            DashboardSection(
                type = DashboardSectionType.STAFF_LIST,
                title = DashboardLabel.STAFF_LISTS.key,
                expandableItems = listOf(data),
                order = DashboardSectionType.STAFF_LIST.ordinal
            )
        }
    }

    companion object {

        @JvmStatic
        fun findTodayHours(displayHoursList: List<DisplayHours>): DisplayHours? {
            // A null isToday counts as not today, and only the first match is returned.
            return displayHoursList.find { it.isToday == true }
        }

        @JvmStatic
        fun findHoursForDay(
            displayHoursList: List<DisplayHours?>,
            today: DisplayHours,
            daysToAdd: Int,
            locale: Locale
        ): DisplayHours? {
            // The day name is turned into a Calendar weekday constant; the result is null when
            // today has no day or the name is not recognised.
            val displayDate = today.day?.let { dayName ->
                dayName.getCalendarConstant()?.let { firstDay ->
                    Calendar.getInstance().apply {
                        // The week is made to start on that weekday before DAY_OF_WEEK is set,
                        // which anchors the calendar on that day. daysToAdd then moves forward, so
                        // Monday with 2 gives the Wednesday after it.
                        firstDayOfWeek = firstDay
                        set(Calendar.DAY_OF_WEEK, firstDay)
                        add(Calendar.DAY_OF_MONTH, daysToAdd)
                    }
                }
            } ?: return null

            // The weekday is formatted in US English so that it can be compared, ignoring case,
            // with the day names in the list whatever the display locale.
            val usFormat = "EEEE".toSimpleDateFormat(Locale.US)
            val currentDay = usFormat.format(displayDate.time)

            // The matched entry is changed in place: its date is set to the full date in the
            // caller's locale, so the caller's list sees the change.
            return displayHoursList.find { it?.day.equals(currentDay, ignoreCase = true) }?.apply {
                date = "EEEE, MMMM d, yyyy".toSimpleDateFormat(locale).format(displayDate.time)
            }
        }

        @JvmStatic
        fun getOpenTimeForDisplay(hour: DisplayHours): String? {
            // Special hours take precedence. Otherwise an open time is returned only when there is
            // exactly one regular hours entry, so zero or several entries give null.
            return if (hour.specialHours != null) {
                hour.specialHours?.openTime
            } else {
                hour.hours?.singleOrNull()?.openTime
            }
        }
    }
}
