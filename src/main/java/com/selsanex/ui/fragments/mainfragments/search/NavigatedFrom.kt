/*
 * Lists the screens from which search navigation can originate.
 */
package com.selsanex.ui.fragments.mainfragments.search

enum class NavigatedFrom {
    SAVED_SEARCHES,
    HOME,
    BROWSE_CATEGORIES,
    OTHER,
    SEARCH,
}
