package com.selsanex.core.datamodels

/** Answer of LibraryService.createSavedSearch and updateSavedSearch: the saved search's id. */
class CreateSavedSearchResponse(val savedSearch: SavedSearchId)

class SavedSearchId(val id: Long)
