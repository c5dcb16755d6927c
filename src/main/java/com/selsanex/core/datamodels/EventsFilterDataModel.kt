package com.selsanex.core.datamodels

import app.features.Translator
import app.strings.EventsStrings

/** The events filter: per group the filters the dashboard's events offer, with the user's choices. */
data class EventsFilterDataModel(val groups: List<EventsFilterGroup>) {

    data class EventsFilterGroup(val category: EventsFilterCategory, val filters: List<EventFilter>) {
        val selectedFilters: Int get() = filters.count { it.isSelected }
    }

    /** One filter: [count] events of the dashboard have it; [isPreferred] marks a preferred location. */
    data class EventFilter(val id: String, val name: String, val count: Int, val isPreferred: Boolean, var isSelected: Boolean)

    fun selectedFilterCount(): Int = groups.sumOf { it.selectedFilters }

    companion object {
        /**
         * Types, audiences and locations come from the dashboard's events (locations also from
         * [preferredLocations]); options are featured and cancelled. A filter is selected when
         * [preferences] name it. Null when the dashboard has no entities.
         */
        fun from(
            dashboard: DashboardDataModel,
            preferredLocations: Collection<String>,
            preferences: EventsFilterPreferences?,
            strings: Translator,
            localizedMessages: Any?
        ): EventsFilterDataModel? {
            val entities = dashboard.entities ?: return null
            val events = entities.events?.values.orEmpty()
            fun group(category: EventsFilterCategory, chosen: List<String>?, names: Map<String, String?>, idOf: (EventEntityDataModel) -> String?) =
                EventsFilterGroup(category, names.map { (id, name) ->
                    EventFilter(id, name ?: id, events.count { idOf(it) == id }, id in preferredLocations, chosen?.contains(id) == true)
                })
            return EventsFilterDataModel(listOf(
                group(EventsFilterCategory.EVENT_TYPES, preferences?.eventTypes, entities.eventTypes.orEmpty().mapValues { it.value.name }) { it.type },
                group(EventsFilterCategory.AUDIENCES, preferences?.audiences, entities.eventAudiences.orEmpty().mapValues { it.value.name }) { it.audience },
                group(EventsFilterCategory.LOCATIONS, preferences?.locations, entities.locations.mapValues { it.value.name }) { it.branchLocationId },
                EventsFilterGroup(EventsFilterCategory.EVENT_OPTIONS, listOf(
                    EventFilter(EventOptionId.FEATURED.name, strings.getStringOrPlaceholder(EventsStrings.EVENT_FILTER_OPTION_FEATURED.key), 0, false,
                        preferences?.options?.contains(EventOptionId.FEATURED.name) == true),
                    EventFilter(EventOptionId.CANCELLED.name, strings.getStringOrPlaceholder(EventsStrings.EVENT_FILTER_OPTION_CANCELLED.key), 0, false,
                        preferences?.options?.contains(EventOptionId.CANCELLED.name) == true)
                ))
            ))
        }
    }
}
