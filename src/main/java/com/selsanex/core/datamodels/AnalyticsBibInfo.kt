package com.selsanex.core.datamodels

/** A clicked bib's details: built under the home row's names (BibClickHandler), read under the event's (toMap). */
class AnalyticsBibInfo(
    id: String?,
    val groupKey: String?,
    val availabilityStatus: String?,
    availabilityHolds: String?,
    availabilityCopies: String?,
    audiences: String?,
    val format: String?,
    contentType: String?,
    policyProvider: String?
) {
    val metadataId = id
    val holdCount = availabilityHolds
    val totalItemCount = availabilityCopies
    val audience = audiences
    val fictionType = contentType
    val fulfilmentProvider = policyProvider
}
