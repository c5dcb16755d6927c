package com.selsanex.core.datamodels

/** The kinds of home dashboard section; the others come with the home dashboard. */
enum class DashboardSectionType {
    RATING_SHELF
}
