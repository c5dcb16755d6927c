package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.updatePreferredLocations: the chosen branch codes, in order. */
data class PreferredLocationRequest(val preferredLocations: List<String>)
