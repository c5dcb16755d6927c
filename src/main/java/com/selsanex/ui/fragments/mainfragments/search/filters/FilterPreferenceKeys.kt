package com.selsanex.ui.fragments.mainfragments.search.filters

/**
 * The search filter's kept settings: the preferred filter ids (FILTERED_POS) and the filters' names
 * by id (FILTERED).
 */
class FilterPreferenceKeys<T : Any> private constructor(val key: String) {
    companion object {
        val FILTERED_POS = FilterPreferenceKeys<Set<String>>("filteredPos")
        val FILTERED = FilterPreferenceKeys<Map<String, String>>("filtered")
    }
}
