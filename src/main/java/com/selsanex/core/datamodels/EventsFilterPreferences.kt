package com.selsanex.core.datamodels

/** The event filters the user chose (stored as "preferredEventFilters"); null means no filter. */
data class EventsFilterPreferences(
    val eventTypes: List<String>? = null,
    val audiences: List<String>? = null,
    val locations: List<String>? = null,
    val options: List<String>? = null
)
