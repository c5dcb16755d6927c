package com.selsanex.core.datamodels

/** Answer of LibraryService.getSuggestions; its fields come with search. */
class SuggestionDataModel
