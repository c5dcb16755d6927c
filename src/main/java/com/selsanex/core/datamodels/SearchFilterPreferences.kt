package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The filter choices sent with a search: each field id with whether it is on. */
@Parcelize
data class SearchFilterPreferences(val fields: List<SearchFilterFieldPreference>) : Parcelable

@Parcelize
data class SearchFilterFieldPreference(val id: String, val value: Boolean) : Parcelable
