package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A catalog record (bib) of the gateway's entities; its other fields come with search. */
@Parcelize
data class BibsData(val id: String?, val briefInfo: BriefInfo?) : Parcelable

@Parcelize
data class BriefInfo(val metadataId: String?) : Parcelable
