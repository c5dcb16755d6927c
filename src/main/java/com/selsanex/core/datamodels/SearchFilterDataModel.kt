package com.selsanex.core.datamodels

import app.features.Translator

/** The filter sheet's groups for a search's results (sort first), with the user's choices, and the results' count. */
data class SearchFilterDataModel(val groups: List<SearchFilterGroup>, val resultCount: Int) {

    /** The groups the sheet lists (sort and the known filter fields). */
    val visibleGroups: List<SearchFilterGroup.FlattenedGroup> get() = groups.filterIsInstance<SearchFilterGroup.FlattenedGroup>()

    /** The filter fields the sheet does not list; their choices are kept when the listed ones are cleared. */
    val hiddenGroups: List<SearchFilterGroup> get() = groups.filterIsInstance<SearchFilterGroup.HiddenGroup>()

    /** The filters chosen in the listed filter groups (not the sort). */
    val selectedPreferences: List<SearchFilter>
        get() = visibleGroups.filter { it.category != SearchFilterCategory.SORT_BY }.flatMap { group -> group.filters.filter { it.isSelected } }

    fun selectedVisibleFilterCount(): Int = selectedPreferences.size

    companion object {
        /**
         * The results' sort options and filter fields; a filter is selected when the search applied
         * it, preferred when [preferredIds] name it, and named by [names] (else by its value).
         */
        fun from(results: SearchResults, preferredIds: Set<String>, names: Map<String, String>, strings: Translator): SearchFilterDataModel {
            val sort = SearchFilterGroup.FlattenedGroup(SearchFilterCategory.SORT_BY, results.sortBys.orEmpty().map {
                SearchFilter(it.id, it.label ?: strings.getStringOrPlaceholder(it.id), 0, false, it.selected)
            })
            val fields = results.fields.map { field ->
                val filters = field.options.orEmpty().mapNotNull { option ->
                    option.value?.let { SearchFilter(it, names[it] ?: it, option.count, it in preferredIds, option.applied) }
                }
                val category = SearchFilterCategory.values().firstOrNull { it.key == field.id }
                if (category != null) SearchFilterGroup.FlattenedGroup(category, filters)
                else SearchFilterGroup.HiddenGroup(field.id.orEmpty(), filters)
            }
            return SearchFilterDataModel(listOf(sort) + fields, results.pagination?.count ?: 0)
        }
    }
}

/** A filter field of the results, or the sort options. */
sealed class SearchFilterGroup {
    abstract val filters: List<SearchFilter>

    data class FlattenedGroup(val category: SearchFilterCategory, override val filters: List<SearchFilter>) : SearchFilterGroup()

    data class HiddenGroup(val id: String, override val filters: List<SearchFilter>) : SearchFilterGroup()
}

/** One choice: [count] results have it; [isPreferred] marks a filter the library prefers. */
data class SearchFilter(val id: String, val name: String, val count: Int, val isPreferred: Boolean, var isSelected: Boolean)

/** The sections of the filter sheet, by the key of their search field. */
enum class SearchFilterCategory(val key: String) {
    SORT_BY("sortBy"),
    FORMAT("format"),
}
