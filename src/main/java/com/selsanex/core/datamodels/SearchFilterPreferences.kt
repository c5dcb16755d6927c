package com.selsanex.core.datamodels

/** The search filters chosen for a search request. */
data class SearchFilterPreferences(val fields: List<SearchFilterFieldPreference>)

/** One search filter field ([id], e.g. "ON_ORDER") and whether it is on. */
data class SearchFilterFieldPreference(val id: String, val value: Boolean)
