package com.selsanex.core.datamodels

import android.os.Parcelable
import app.strings.MaterialType
import kotlinx.parcelize.Parcelize

/** A search result as the list shows it (SearchResultsFactory): cover, texts, rating and its formats. */
@Parcelize
data class SearchBibData(
    val id: String?,
    val briefInfoId: String?,
    val coverUrl: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val publicationDate: String?,
    val rating: Float?,
    val metadata: String?,
    val availableFormats: List<BibAvailabilityFormat>,
    val multiScriptTitle: String?,
    val contentDescription: String?
) : Parcelable

/** One format of a result with its availability text; id is the bib (metadata) id the shelf calls use. */
@Parcelize
data class BibAvailabilityFormat(
    val id: String?,
    val briefInfoId: String?,
    val metadataId: String?,
    val bibType: String?,
    val materialType: MaterialType,
    val formatMetadata: String,
    val value: String,
    val availableStatus: String?,
    val contentDescriptionOfTimeStampWithAvailability: String,
    val contentDescriptionOfTimeStampWithoutAvailability: String
) : Parcelable
