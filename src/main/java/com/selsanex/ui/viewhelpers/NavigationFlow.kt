package com.selsanex.ui.viewhelpers

/**
 * The web pages the web view screen can open. WebViewViewModel.navigate turns each flow into a URL
 * (a link target, a localized URL template or a library link).
 */
enum class NavigationFlow {
    BORROWING_CHECKED_OUT,
    BORROWING_HISTORY,
    BORROWING_OVERDUE,
    BORROWING_DUE_SOON,
    BORROWING_READY,
    BORROWING_FEE_OWED,
    BORROWING_HOLDS,
    BORROWING_IN_TRANSIT,
    BORROWING_NOT_YET_AVAILABLE,
    BORROWING_OUT,
    BORROWING_SUSPENDED,
    BORROWING_INTERLIBRARY_LOANS,
    BORROWING_MESSAGES,
    BORROWING_SUGGESTED_PURCHASES,
    SHELVES_DEFAULT,
    SHELVES_FOR_LATER,
    SHELVES_IN_PROGRESS,
    SHELVES_COMPLETED,
    EVENTS,
    EVENTS_MORE,
    EVENTS_SEARCH,
    LOCAL_EVENTS,
    BIBS,
    BIB_AVAILABILITY,
    STAFF_LIST,
    LEARN_MORE,
    VISIT_WEBSITE,
    WEB_CONTENT,
}
