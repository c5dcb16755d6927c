package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.updatePreferredLocations; its fields come with preferred locations. */
class PreferredLocationRequest
