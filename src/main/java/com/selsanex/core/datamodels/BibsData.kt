package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A catalog record (bib) of the gateway's entities; its other fields come with search. */
@Parcelize
data class BibsData(val id: String?, val briefInfo: BriefInfo?) : Parcelable {
    /** The row title's key, for analytics and accessibility (set by the home dashboard). */
    @IgnoredOnParcel
    var analyticsTitleAccessibilityLabel: String? = null

    /** The copy a home row shows. */
    fun mapToData() = copy()
}

@Parcelize
data class BriefInfo(val metadataId: String?) : Parcelable
