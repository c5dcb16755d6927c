/*
 * Turns a BibSearchResponse into SearchResults for display. mapToSearchResults checks the catalog
 * search data, then resolves each result's representative id and manifestation ids against the
 * response's bibs map. The resolved manifestations are attached to the representative as
 * availableFormats, and each bib becomes a SearchBibData. Display text comes from the Translator
 * or from the optional gatewayMessages map, which is keyed by prefixed codes. Failed format and
 * availability lookups become empty strings.
 */
package com.selsanex.core.datamodels

import app.features.format as getStringWith

import app.strings.BibKey
import app.strings.MaterialType

import prefixes.BibPrefix

import app.features.Translator

import app.util.hasValue
import logging.prefixWithFirebasePrefix
import logging.prefixWithGatewayPrefix

import text.toContentDescription
import text.toRating

import app.util.MaterialCode

/**
 * When gatewayMessages is null, every gateway lookup gives null: format and availability text then
 * become "", and sort labels become null.
 */
class SearchResultsFactory(private val stringsDataSource: Translator, private val gatewayMessages: Map<String, String>?) {



    /**
     * The cover uses the first non-null of localUrl, large, medium and small. A rating is kept
     * only when totalCount is above zero, so an unrated bib shows no average.
     */
    private fun toSearchBibData(bibsData: BibsData): SearchBibData {
        return SearchBibData(
            id = bibsData.id,
            briefInfoId = bibsData.briefInfo?.id,
            coverUrl = bibsData.briefInfo?.jacket?.let { it.localUrl ?: it.large ?: it.medium ?: it.small },
            title = bibsData.briefInfo?.title,
            subtitle = bibsData.briefInfo?.subtitle,
            description = bibsData.briefInfo?.let { getAuthorString(it) },
            publicationDate = bibsData.briefInfo?.publicationDate,
            rating = if ((bibsData.briefInfo?.rating?.totalCount ?: 0) > 0) bibsData.briefInfo?.rating?.averageRating?.toRating() else null,
            metadata = bibsData.briefInfo?.let { it.metadata() },
            availableFormats = bibsData.availableFormats.map {
                // Each format's metadata comes from that format's own briefInfo, and is empty when
                // that briefInfo is absent.
                val formatMetadata = it.briefInfo?.metadata() ?: ""
                // Localised availability text, falling back to the gateway message
                val availabilityText = try {
                    // localisedStatus takes precedence over the raw status.
                    val bibAvailability = it.availability?.localisedStatus ?: it.availability?.status
                    // The Translator text under the firebase-prefixed key is tried first, and an
                    // empty result falls through to the gateway map. Map.getValue throws for a
                    // missing key, and the surrounding catch turns that into empty availability
                    // text.
                    bibAvailability?.let { status ->
                        stringsDataSource.getStringOrDefault(
                            status.prefixWithFirebasePrefix(BibPrefix.BIB_AVAILABILITY_FIREBASE_PREFIX.value),
                            ""
                        ).takeIf { text -> text.hasValue() }
                            ?: status.prefixWithGatewayPrefix(BibPrefix.BIB_AVAILABILITY_GATEWAY_PREFIX.value)
                                .let { key -> gatewayMessages?.getValue(key) }
                    } ?: ""
                } catch (e: Exception) {
                    ""
                }
                // Two content descriptions are built: one pairs the metadata with the availability
                // text, and the other pairs it with the item actions string.
                BibAvailabilityFormat(
                    it.id,
                    it.briefInfo?.id,
                    it.briefInfo?.metadataId,
                    it.availability?.bibType,
                    it.briefInfo?.getBibFormatIcon() ?: MaterialType.OTHER,
                    formatMetadata,
                    value = availabilityText,
                    availableStatus = it.availability?.statusType,
                    contentDescriptionOfTimeStampWithAvailability = listOf(formatMetadata, availabilityText)
                        .toContentDescription(),
                    contentDescriptionOfTimeStampWithoutAvailability = listOf(formatMetadata, stringsDataSource.getStringOrPlaceholder(BibKey.ITEM_ACTIONS.key))
                        .toContentDescription()
                )
            },
            multiScriptTitle = bibsData.briefInfo?.multiScriptTitle,
            contentDescription = bibsData.briefInfo?.let { getContentDescription(it) }
        )
    }

    /**
     * Null parts are dropped before joining, so multiScriptAuthor "A" with authors ["B","C"] gives
     * "A • B • C". When both are null the result is "".
     */
    private fun getAuthorString(briefInfo: BriefInfo) : String{
        return arrayOf(briefInfo.multiScriptAuthor, briefInfo.authors?.joinToString(separator = " • ")).filterNotNull().joinToString(separator = " • ")
    }

    /**
     * Null entries are filtered out. The rating sentence is added only when there are ratings,
     * formatted with the rounded average and a fixed total of "5".
     */
    private fun getContentDescription(briefInfo: BriefInfo): String{
        return arrayOf(briefInfo.multiScriptTitle,
            briefInfo.title,
            briefInfo.subtitle,
            getAuthorString(briefInfo),
            if ((briefInfo.rating?.totalCount ?: 0) > 0)  stringsDataSource.getStringWith(BibKey.RATING_BAR_ACCESSIBILITY_TEXT.key,
                mapOf("rating" to briefInfo.rating?.averageRating?.toRating().toString(), "total" to "5")) else null
        ).filterNotNull().toContentDescription()
    }

    /**
     * A null BriefInfo or format is passed to MaterialCode as an empty code.
     */
    private fun BriefInfo?.getBibFormatIcon() =  MaterialCode(this?.format.orEmpty(), 1).resolveType()

    private fun BriefInfo?.getBibFormat(): String{
        return try {
            // A null map, a null format or a missing key all give "".
            this?.format?.prefixWithGatewayPrefix(BibPrefix.BIB_FORMAT_GATEWAY_PREFIX.value)?.let { gatewayMessages?.getValue(it) } ?: ""
        } catch (e: Exception){
            ""
        }

    }

    /**
     * Builds "format, publication date | edition", skipping absent parts. For example, format text
     * "Book", no date and edition "3rd" gives "Book | 3rd".
     */
    private fun BriefInfo?.metadata(): String{
        var metaData: String? = this?.format
        if (this?.format != null){
            // A present format is replaced by its gateway text, which may be "". In that case the
            // next part starts the string with no leading separator.
            metaData = this.getBibFormat()
        }
        var tempMetaData: String?
        if (this?.publicationDate != null){
            tempMetaData = this.publicationDate
            metaData = if (!metaData.hasValue()){
                tempMetaData
            } else {
                "$metaData, $tempMetaData"
            }
        }
        if (this?.edition != null){
            tempMetaData = this.edition
            metaData = if (!metaData.hasValue()){
                tempMetaData
            } else {
                "$metaData | $tempMetaData"
            }
        }
        return metaData ?: ""
    }

    /**
     * Returns null when searchType or query is missing. Results whose representative bib cannot be
     * found are dropped, and missing results or fields become empty lists. Each sort option is
     * marked as applied by comparing ids, and is labelled by the gateway message under
     * "sort.<id>", or by that key itself.
     */
    fun mapToSearchResults(bibSearchResponse: BibSearchResponse): SearchResults? {
        val catalogSearchData = bibSearchResponse.catalogSearchData
        if (catalogSearchData.searchType == null || catalogSearchData.query == null){
            return null
        }
        return SearchResults(catalogSearchData.searchType, catalogSearchData.query, catalogSearchData.getAppliedSortIdentifier(), catalogSearchData.results?.mapNotNull {
            bibSearchResponse.getBibsDataFromResult(it)?.let { bibsData -> toSearchBibData(bibsData) }
        } ?: listOf(), catalogSearchData.pagination, catalogSearchData.fields ?: listOf(), catalogSearchData.sortBys?.map { FieldFilter(catalogSearchData.getAppliedSortIdentifier() == it?.id, type = 0, options = listOf(), label = listOf("sort", it?.id).joinToString(separator = ".").let { key -> gatewayMessages?.getOrDefault(key, key) }, id = it?.id.orEmpty()) })
    }


    /**
     * A null identifier, a null bibs map or an unknown key each give null.
     */
    private fun BibSearchResponse.getBibsDataFromIdentifier(bibIdentifier: String?): BibsData? {
        return if (bibIdentifier != null){
            return entities.bibs?.get(bibIdentifier)
        } else null
    }

    /**
     * Returns null when the representative bib is not found. Otherwise apply sets availableFormats
     * on the same BibsData object held in entities.bibs, with unresolved manifestation ids
     * skipped.
     */
    private fun BibSearchResponse.getBibsDataFromResult(result: com.selsanex.core.datamodels.Result?) : BibsData? {
        val bibsData = getBibsDataFromIdentifier(result?.representative)
        val formats: List<BibsData> = if (result != null && result.manifestations != null){
            (result.manifestations as List<String>).mapNotNull {
                getBibsDataFromIdentifier(it)
            }
        } else listOf()

        return bibsData?.apply {
            availableFormats = formats
        }
    }
}
