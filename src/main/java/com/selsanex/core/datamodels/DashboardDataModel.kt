package com.selsanex.core.datamodels

/** Answer of LibraryService.getLiteDashboard and getEvents; its fields come with the home dashboard. */
class DashboardDataModel
