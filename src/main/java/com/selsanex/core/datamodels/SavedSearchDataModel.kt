package com.selsanex.core.datamodels

/** Answer of LibraryService.getSavedSearches; its fields come with saved searches. */
class SavedSearchDataModel
