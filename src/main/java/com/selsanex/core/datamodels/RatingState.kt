package com.selsanex.core.datamodels

/** What the last request did to a rating: nothing yet, posted, updated or deleted. */
enum class RatingState { NONE, POSTED, UPDATED, DELETED }
