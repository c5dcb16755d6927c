package com.selsanex.core.datamodels

/** The items of a home dashboard section; its other fields come with the home dashboard. */
data class DashboardData(val shelvesInfo: List<ShelfRowItem>? = null)
