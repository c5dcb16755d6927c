package com.selsanex.core.datamodels

/** The groups of the events filter; [key] is the group title's string key. */
enum class EventsFilterCategory(val key: String) {
    EVENT_TYPES("eventTypes"),
    AUDIENCES("eventAudiences"),
    LOCATIONS("eventLocations"),
    EVENT_OPTIONS("eventOptions")
}
