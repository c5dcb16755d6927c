package com.selsanex.core.datamodels

/**
 * The browse categories shown on the search screen (remote config "searchBrowse").
 */
data class SearchCategoryModel(
    val title: String?,
    val categories: List<SearchCategory>?
)
