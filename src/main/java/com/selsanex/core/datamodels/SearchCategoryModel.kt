package com.selsanex.core.datamodels

/** The browse categories of search, read from Remote Config; its fields come with search. */
class SearchCategoryModel
