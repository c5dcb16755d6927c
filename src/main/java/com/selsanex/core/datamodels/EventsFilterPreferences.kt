package com.selsanex.core.datamodels

/** The event filters the user chose (stored as "preferredEventFilters"); null means no filter. */
data class EventsFilterPreferences(
    val eventTypes: List<String>? = null,
    val audiences: List<String>? = null,
    val locations: List<String>? = null,
    val options: List<String>? = null
) {
    companion object {
        /** No filter chosen. */
        fun clear(): EventsFilterPreferences? = null
        /** The choices of [model]: per group the ids of the selected filters, null where none is selected. */
        fun from(model: EventsFilterDataModel): EventsFilterPreferences {
            fun chosen(category: EventsFilterCategory) = model.groups.filter { it.category == category }
                .flatMap { group -> group.filters.filter { it.isSelected }.map { it.id } }.takeIf { it.isNotEmpty() }
            return EventsFilterPreferences(
                chosen(EventsFilterCategory.EVENT_TYPES), chosen(EventsFilterCategory.AUDIENCES),
                chosen(EventsFilterCategory.LOCATIONS), chosen(EventsFilterCategory.EVENT_OPTIONS)
            )
        }
    }
}
