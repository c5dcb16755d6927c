package com.selsanex.core.datamodels

/** Answer of LibraryService.getSuggestions. */
class SuggestionDataModel(val suggestions: List<Suggestion>?)

/** A query the search offers while typing. */
data class Suggestion(val query: String)
