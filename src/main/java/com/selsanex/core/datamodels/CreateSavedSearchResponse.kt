package com.selsanex.core.datamodels

/** Answer of LibraryService.createSavedSearch and updateSavedSearch; its fields come with saved searches. */
class CreateSavedSearchResponse
