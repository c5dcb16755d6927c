package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.postRating and updateRating; its fields come with ratings. */
class RateRequest
