package app.strings

/** The home dashboard's string keys under the name the section builder uses. */
typealias DashboardLabel = HomeStrings
