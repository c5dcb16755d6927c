package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.postRating and updateRating: the rating on the gateway's 0-100 scale. */
data class RateRequest(val rating: Int)
