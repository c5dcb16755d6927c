package com.selsanex.core.datamodels

/** Answer of the catalog searches (LibraryService.searchBibs, getBibByIsbn); its fields come with search. */
class BibSearchResponse
