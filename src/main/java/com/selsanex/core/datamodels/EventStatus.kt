package com.selsanex.core.datamodels

/** The tag an event row shows: cancelled before featured; none for other events. */
enum class EventStatus { CANCELLED, FEATURED, NONE }
