package com.selsanex.core.datamodels

/** The event filter options: featured events only, and cancelled events shown. */
enum class EventOptionId { FEATURED, CANCELLED }
