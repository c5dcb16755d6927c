package com.selsanex.core.datamodels

/** The filter choices sent with a search: each field id with whether it is on. */
data class SearchFilterPreferences(val fields: List<SearchFilterFieldPreference>)

data class SearchFilterFieldPreference(val id: String, val value: Boolean)
