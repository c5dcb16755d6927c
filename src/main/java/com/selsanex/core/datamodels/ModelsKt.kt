/*
 * Turns analytics model objects into string-keyed maps with fixed snake_case keys, and strips null
 * values out of maps. Most converters build their map with mapOf and pass it through toNotNullMap,
 * so a null field leaves its key out of the result entirely. The payload, event, product and
 * organization converters keep null values instead. Each function is a standalone extension with
 * no shared state, so they can be called in any order.
 */
package com.selsanex.core.datamodels

/**
 * Keeps only entries whose value is non-null; for example {a=1, b=null} becomes {a=1}.
 */
fun Map<String, Any?>.anyToNotNullMap(): Map<String, Any> =
    mapNotNull { (key, value) ->
        value?.let { key to it }
    }.toMap()

/**
 * Null ids stay in the map as null values; toMutableMap builds a mutable copy even though the
 * declared type is read-only.
 */
internal fun AnalyticsEventPayload.toMap(): Map<String, Any?> =
    mapOf(
        "client_id" to this.clientId,
        "user_id" to this.userId,
        "events" to this.events,
    ).toMutableMap()

/**
 * The !! cannot throw because filterValues has already removed every null value; map then rebuilds
 * the pairs with the non-null value type.
 */
internal fun Map<String, String?>.toNotNullMap(): Map<String, String> =
    filterValues { it != null }
        .map {
            (
                it.key to it.value!!
            )
        }
        .toMap()

internal fun AnalyticsEvent.toMap(): Map<String, Any?> =
    mapOf(
        "name" to this.name,
        "params" to this.params,
    )

/**
 * A null type, title or component type leaves that key out of the result rather than mapping it to
 * null.
 */
internal fun AnalyticsUIContainer.toMap(): Map<String, String> =
    mapOf(
        "ui_container_type" to this.type,
        "ui_container_title" to this.title,
        "ui_component_type" to this.componentType,
    ).toNotNullMap()

internal fun AnalyticsBibInfo.toMap(): Map<String, String> =
    mapOf(
        "bib_metadata_id" to this.metadataId,
        "bib_group_key" to this.groupKey,
        "bib_availability_status" to this.availabilityStatus,
        "bib_hold_count" to this.holdCount,
        "bib_total_item_count" to this.totalItemCount,
        "bib_audience" to this.audience,
        "bib_format" to this.format,
        "bib_fiction_type" to this.fictionType,
        "bib_fulfilment_provider" to this.fulfilmentProvider,
    ).toNotNullMap()

internal fun AnalyticsMetadata.toMap(): Map<String, String> =
    mapOf(
        "metadata_category_type" to this.categoryType,
        "metadata_value" to this.value,
        "metadata_enrichment_provider" to this.enrichmentProvider,
    ).toNotNullMap()

internal fun AnalyticsLibEvent.toMap(): Map<String, String> =
    mapOf(
        "event_id" to this.id,
        "event_title" to this.title,
        "event_location" to this.location,
        "event_series_title" to this.seriesTitle,
        "event_series_id" to this.seriesId,
        "event_registration_type" to this.registrationType,
        "event_registration_capacity" to this.registrationCapacity,
        "event_registration_count" to this.registrationCount,
    ).toNotNullMap()

internal fun AnalyticsListCard.toMap(): Map<String, String> =
    mapOf(
        "list_id" to this.id,
        "list_purpose" to this.purpose,
        "list_title" to this.title,
        "list_visibility" to this.visibility,
    ).toNotNullMap()

/**
 * Unlike the filtered converters, a null id or version stays in the map as a null value; the
 * organization converter below does the same.
 */
internal fun AnalyticsProduct.toMap(): Map<String, String?> =
    mapOf(
        "product_id" to this.id,
        "product_version" to this.version,
    )

internal fun AnalyticsOrganization.toMap(): Map<String, String?> =
    mapOf(
        "subdomain" to this.subdomain,
    )

internal fun AnalyticsCard.toMap(): Map<String, String> =
    mapOf(
        "card_id" to this.id,
        "card_type" to this.type,
        "card_title" to this.title,
    ).toNotNullMap()

internal fun AnalyticsWebContent.toMap(): Map<String, String> =
    mapOf(
        "web_content_id" to this.id,
        "web_content_type" to this.type,
        "web_content_title" to this.title,
    ).toNotNullMap()
