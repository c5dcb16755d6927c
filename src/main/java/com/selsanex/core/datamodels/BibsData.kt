package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A catalog record (bib) of the gateway's entities: its brief description and availability.
 * availableFormats (the other formats of a search result) is set by SearchResultsFactory.
 */
@Parcelize
data class BibsData(val id: String?, val briefInfo: BriefInfo?, val availability: Availability? = null, val policy: Policy? = null) : Parcelable {
    @kotlinx.parcelize.IgnoredOnParcel
    var availableFormats: List<BibsData> = emptyList()

    /** The row title's key, for analytics and accessibility (set by the home dashboard). */
    @kotlinx.parcelize.IgnoredOnParcel
    var analyticsTitleAccessibilityLabel: String? = null

    /** The format a row's icon shows. */
    val bibFormat: String? get() = briefInfo?.format

    /** The copy a home row shows. */
    fun mapToData() = copy()
}

@Parcelize
data class BriefInfo(
    val metadataId: String?,
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val multiScriptTitle: String? = null,
    val multiScriptAuthor: String? = null,
    val authors: List<String>? = null,
    val format: String? = null,
    val publicationDate: String? = null,
    val edition: String? = null,
    val jacket: Jacket? = null,
    val rating: BibRating? = null,
    val groupKey: String? = null,
    val audiencesString: String? = null,
    val contentType: String? = null
) : Parcelable

/** Cover images, largest first; localUrl is the library's own. */
@Parcelize
data class Jacket(val localUrl: String?, val large: String?, val medium: String?, val small: String?) : Parcelable

@Parcelize
data class BibRating(val averageRating: Float?, val totalCount: Int?) : Parcelable

/** Availability: status (e.g. AVAILABLE), its localised text, status type and bib type (PHYSICAL, DIGITAL …), held and total copies. */
@Parcelize
data class Availability(val status: String?, val localisedStatus: String?, val statusType: String?, val bibType: String?, val heldCopies: Int? = null, val totalCopies: Int? = null) : Parcelable

/** Who lends a (digital) bib. */
@Parcelize
data class Policy(val provider: String?) : Parcelable
