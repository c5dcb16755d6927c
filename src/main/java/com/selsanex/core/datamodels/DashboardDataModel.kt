package com.selsanex.core.datamodels

/**
 * Answer of LibraryService.getLiteDashboard and getEvents: result ids by section, and the entities
 * they name.
 */
data class DashboardDataModel(
    val explore: Explore? = null,
    val events: DashboardResults? = null,
    val lists: DashboardLists? = null,
    val entities: DashboardEntities? = null,
    val systemMessagesList: List<SystemMessageData>? = null
) {
    /** The dashboard as the home sections are built from it. */
    fun mapToData() = copy()

    data class Explore(val books: DashboardResults?, val audiobooks: DashboardResults?, val movies: DashboardResults?)

    data class DashboardResults(
        val results: List<String>?,
        val pagination: Pagination?,
        val searchParamsMap: Map<String, String>? = null
    )

    data class DashboardLists(val items: List<String>?)

    data class DashboardEntities(
        val bibs: Map<String, BibsData>?,
        val events: Map<String, EventEntityDataModel>?,
        val locations: Map<String, Place>,
        val places: Map<String, Place>?,
        val lists: Map<Long, StaffListData>?,
        val eventTypes: Map<String, EventFilterEntity>? = null,
        val eventAudiences: Map<String, EventFilterEntity>? = null
    )

    /** An event type or audience the events filter offers. */
    data class EventFilterEntity(val id: String, val name: String?)
}
