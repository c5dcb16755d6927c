package com.selsanex.core.datamodels

/** Answer of LibraryService.getLocations; its fields come with locations. */
class LocationDataModel
