/*
 * Maps search, saved-search, availability and pagination texts to key strings. Blank lines group
 * entries: the first block covers the search screen and results, the second saved searches and the
 * search page labels. Only key values reach lookups, so constant names can differ freely from
 * their strings.
 */
package app.strings

enum class SearchStringKey(override val key: String) : LocalizationKey {
    SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL("searchClearButtonAccessibilityLabel"),
    SEARCH_PLACEHOLDER("searchPlaceHolderLabel"),
    SEARCH_NO_RESULT("searchNoResult"),
    SEARCH_NO_RESULT_SUGGESTION_MESSAGE("searchNoResultSuggestionMessage"),
    SEARCH_NO_RESULT_SUGGESTION_ACTION("searchNoResultSuggestionAction"),
    SEARCH_RESULTS_COUNT_LABEL("searchResultsCountLabel"),
    SEARCH_FILTER_BUTTON_LABEL("searchFilterButtonLabel"),
    SEARCH_FILTER_SCREEN_TITLE("searchFilterPageTitle"),
    PAGE_COUNT("pageCount"),
    PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT("searchPaginationCurrentPageAccessibilityText"),
    PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT("searchPaginationNavigationActionAccessibilityText"),
    SEARCH_SUGGESTIONS_LOADED("searchSuggestionsAccessibilityText"),
    /**
     * Its key BIBAvailabilityDetailWeb starts in capitals, unlike its neighbours; the string is
     * used exactly as written.
     */
    BIB_AVAILABILITY("BIBAvailabilityDetailWeb"),
    AVAILABILITY_LOCATION("availabilityShelfTitle"),
    AVAILABILITY_LOCATION_ACCESSIBILITY_TEXT("checkAvailabilityAccessibilityText"),
    /**
     * Catalog and events are the two search types named here; their keys end in Title rather than
     * starting with search.
     */
    SEARCH_TYPE_CATALOG("catalogTitle"),
    SEARCH_TYPE_EVENTS("eventsTitle"),

    SAVED_SEARCHES("savedSearchesTitle"),
    RUN_SAVED_SEARCH("runSavedSearch"),
    RENAME_SAVED_SEARCH("renameSavedSearch"),
    REMOVE_SAVED_SEARCH("removeSavedSearch"),
    /**
     * Three accessibility texts for switching search type and describing active and inactive types
     * use category-based keys.
     */
    CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT("categoryAccessibilityTitle"),
    ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT("searchCategoryActive"),
    INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT("searchCategoryInactive"),
    SAVED_SEARCH_NAME_HINT("saveSearchTextFieldHeaderTitle"),
    SAVE_THIS_SEARCH("saveSearchButtonText"),
    SAVED_SEARCH_SUCCESSFUL("saveSearchSuccess"),
    VIEW_ALL_SAVED_SEARCHES("viewAllSavedSearches"),
    KEYWORD_SEARCH_NAME("keywordSearch"),
    DELETE_SAVED_SEARCH("deleteSavedSearch"),
    SEARCH_NAME("searchName"),
    /**
     * The confirm-edit title and message come from savedSearchConfirm and saveSearchConflictError,
     * keys named for a conflict rather than an edit.
     */
    CONFIRM_EDIT_SAVED_SEARCH_TITLE("savedSearchConfirm"),
    CONFIRM_EDIT_SAVED_SEARCH_MESSAGE("saveSearchConflictError"),
    REMOVE_SAVED_SEARCH_TITLE("removeSavedSearchTitle"),
    REMOVE_SAVED_SEARCH_MESSAGE("removeSavedSearchMessage"),
    /**
     * REMOVE is a bare remove key, not scoped to saved searches.
     */
    REMOVE("remove"),
    REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE("removeSavedSearchSuccess"),
    RENAME_SAVED_SEARCH_SUCCESS_MESSAGE("renameSavedSearchSuccess"),
    BROWSE_CATEGORIES("browseCategoriesTitle"),
    SEARCH_TITLE("searchTitle"),
    HINT_TEXT("searchHintText"),
    SEARCH_SORT("searchSortLabel"),
    SEARCH_LABEL("searchLabel"),
    SEARCH_LABEL_TYPE("searchTypeLabel"),
    SEARCH_LABEL_PAGE("searchPageLabel"),
    SEARCH_BIB_COUNT_LABEL("searchBibCountLabel"),
    FILTER_HEADER("searchFilterHeader"),
    PAGES_HEADER("searchPagesHeader"),
    SAVED_SEARCH_DELETE_LABEL("savedSearchDeleteLabel"),
    EMPTY_LABEL_MESSAGE("searchEmptyLabel"),
    SUGGESTION_HEADER("searchSuggestionHeader"),
    SEARCH_HINT("searchHint"),
    SEARCH_LABEL_FILTER("searchFilterLabel"),
    ERROR_MESSAGE("searchErrorMessage")
}
